package net.cyritro.di.components;

import net.cyritro.base.repository.BaseRepository;
import javax.inject.Provider;

import net.cyritro.network.api.AppCrueInterface;

/**
 * AppComponent written in the style of Dagger's generated component (no annotation processor runs
 * in this build): one AppCrueInterface for the whole app, handed to every injected field.
 */
public final class DaggerAppComponent implements AppComponent {
    private final Provider<AppCrueInterface> appCrueInterfaceProvider;

    private DaggerAppComponent(Provider<AppCrueInterface> appCrueInterfaceProvider) {
        this.appCrueInterfaceProvider = appCrueInterfaceProvider;
    }

    public static DaggerAppComponent create(Provider<AppCrueInterface> appCrueInterfaceProvider) {
        return new DaggerAppComponent(appCrueInterfaceProvider);
    }

    @Override
    public void injectDeps(BaseRepository repository) {
        repository.apiCrueNetwork = appCrueInterfaceProvider.get();
        repository.apiCrueNetworkAlt = appCrueInterfaceProvider.get();
    }
}
