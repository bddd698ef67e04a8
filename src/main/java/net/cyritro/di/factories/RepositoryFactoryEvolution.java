package net.cyritro.di.factories;

import java.util.HashMap;
import java.util.Map;

import net.cyritro.AppCrueApplication;
import net.cyritro.base.repository.BaseRepository;

/**
 * Hands out one repository of each class for the whole app, made on first request with its
 * no-argument constructor and given the application context that repositories read their
 * resources from.
 */
public final class RepositoryFactoryEvolution {

    private static RepositoryFactoryEvolution sInstance;

    private final Map<Class<?>, Object> mRepositories = new HashMap<>();

    private RepositoryFactoryEvolution() {
    }

    public static synchronized RepositoryFactoryEvolution getInstance() {
        if (sInstance == null) {
            sInstance = new RepositoryFactoryEvolution();
        }
        return sInstance;
    }

    public synchronized <T> T getRepository(Class<T> repositoryClass) {
        Object repository = mRepositories.get(repositoryClass);
        if (repository == null) {
            try {
                repository = repositoryClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot create " + repositoryClass.getName(), e);
            }
            mRepositories.put(repositoryClass, repository);
        }
        if (repository instanceof BaseRepository) {
            // The running application's context: a repository kept from an earlier application
            // instance is pointed at the current one.
            ((BaseRepository) repository).context = AppCrueApplication.Companion.getAppInstance();
        }
        return repositoryClass.cast(repository);
    }
}
