package es.seldatro.android.tui;

import es.seldatro.android.commons.core.interfaces.IModuleProvider;

import net.cyritro.base.Commons;

/**
 * Opens the enrolment module when the user has no cards. Without the module, its dummy
 * (EnrolmentProviderHelper$1) opens MainVtuiActivity instead.
 */
public class EnrolmentProviderHelper extends ModuleProviderHelper {
    /**
     * Loaded by reflection in ModuleProviderHelper.
     */
    public static final String PROVIDER = "es.seldatro.android.enrolment.EnrolmentProvider";

    public EnrolmentProviderHelper() {
        super(PROVIDER);
    }

    @Override
    public IModuleProvider createDummyProvider() {
        return new EnrolmentProviderHelper$1();
    }

    @Override
    public boolean isModuleEnabled() {
        return Commons.isEnrolmentEnabled();
    }
}
