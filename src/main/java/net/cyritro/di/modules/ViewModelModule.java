package net.cyritro.di.modules;

import dagger.Module;

/**
 * The module of the app's view models. Its providers are the generated ViewModelModule_*Factory
 * classes beside it, which build each view model themselves.
 */
@Module
public class ViewModelModule {
}
