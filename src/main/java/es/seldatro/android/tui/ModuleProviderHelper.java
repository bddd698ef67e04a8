/*
 * Loads an optional module class by reflection and passes show calls to it, using a dummy provider
 * when the module is disabled, missing or fails to instantiate. The chosen provider is cached in
 * instance. A dummy cached earlier is replaced on a later show once the module is enabled and
 * loadable, while a real provider, once set, is kept. Subclasses supply the class name, the
 * enabled check and the dummy.
 */
package es.seldatro.android.tui;

import android.content.Context;

import es.seldatro.android.commons.core.interfaces.IModuleProvider;

import java.util.Map;

import timber.log.Timber;

public abstract class ModuleProviderHelper implements IModuleProvider {
    private IModuleProvider instance;
    private final String providerName;

    public static abstract class DummyProvider implements IModuleProvider {
        public static DummyProvider createDummyDefault() {
            return new DummyProvider() {
                @Override
                public void show(Context context, Map<String, String> params) {
                }
            };
        }

        @Override
        public abstract void show(Context context, Map<String, String> params);
    }

    public abstract IModuleProvider createDummyProvider();

    public abstract boolean isModuleEnabled();

    public ModuleProviderHelper(String providerName) {
        this.providerName = providerName;
    }

    /**
     * Tests only whether the class can be found, logging at info level when it is absent.
     */
    private boolean isModulePresent() {
        try {
            Class.forName(this.providerName);
            return true;
        } catch (ClassNotFoundException e) {
            Timber.i(e, "El módulo " + this.providerName + " no está presente");
            return false;
        }
    }

    @Override
    public void show(Context context, Map<String, String> additionalParams) {
        // Replace a missing or dummy provider with the real module when it is enabled and present.
        if (isModuleEnabled() && isModulePresent() && (this.instance == null || (this.instance instanceof DummyProvider))) {
            try {
                // Needs an accessible no-argument constructor; any failure is caught and logged,
                // leaving instance as it was.
                Object object = Class.forName(this.providerName).newInstance();
                // An object of another type is dropped without logging, so instance stays null or
                // dummy.
                if (object instanceof IModuleProvider) {
                    this.instance = (IModuleProvider) object;
                }
            } catch (Exception e) {
                Timber.e(e, "Error al instanciar el módulo%s", this.providerName);
            }
        }
        // A dummy created here is retried on every later call, until the module can be loaded.
        if (this.instance == null) {
            this.instance = createDummyProvider();
        }
        this.instance.show(context, additionalParams);
    }
}
