/*
 * Hands ModuleProviderHelper the attendance provider's class name, offers the default dummy
 * provider as its fallback, and reads the module's on/off state from Commons.
 */
package es.seldatro.android.tui;

import es.seldatro.android.commons.core.interfaces.IModuleProvider;

import net.cyritro.base.Commons;

public class AttendanceProviderHelper extends ModuleProviderHelper {
    public static final String PROVIDER = "es.seldatro.android.asistencia.AttendanceProvider";

    public AttendanceProviderHelper() {
        super(PROVIDER);
    }

    @Override
    public IModuleProvider createDummyProvider() {
        return DummyProvider.createDummyDefault();
    }

    @Override
    public boolean isModuleEnabled() {
        // Enabled state comes from Commons on each call, so it follows that setting.
        return Commons.isAssistanceEnabled();
    }
}
