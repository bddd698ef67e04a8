package es.seldatro.android.tui;

import android.content.Context;
import android.content.Intent;

import es.seldatro.android.commons.core.interfaces.IModuleProvider;
import es.seldatro.android.tui.ui.MainVtuiActivity;

import java.util.Map;

import net.cyritro.base.Commons;

/**
 * Opens the enrolment module when the user has no cards. Without the module, its dummy
 * (MainVtuiDummyProvider) opens MainVtuiActivity instead.
 */
public class EnrolmentProviderHelper extends ModuleProviderHelper {
    /**
     * Loaded by reflection in ModuleProviderHelper.
     */
    public static final String PROVIDER = "es.seldatro.android.enrolment.EnrolmentProvider";

    /**
     * A dummy provider that opens MainVtuiActivity instead of doing nothing.
     */
    static class MainVtuiDummyProvider extends ModuleProviderHelper.DummyProvider {
        MainVtuiDummyProvider() {
        }

        @Override
        public void show(Context context, Map<String, String> map) {
            context.startActivity(new Intent(context, MainVtuiActivity.class));
        }
    }

    public EnrolmentProviderHelper() {
        super(PROVIDER);
    }

    @Override
    public IModuleProvider createDummyProvider() {
        return new MainVtuiDummyProvider();
    }

    @Override
    public boolean isModuleEnabled() {
        return Commons.isEnrolmentEnabled();
    }
}
