package net.cyritro.di.components;

import net.cyritro.base.repository.BaseRepository;

/** The app's dependency component: fills the injected fields of the repositories. */
public interface AppComponent {
    void injectDeps(BaseRepository repository);
}
