package net.cyritro.network;

import java.util.HashMap;
import java.util.Map;

import net.cyritro.AppCrueApplication;

/**
 * Hands out one repository of each class, made on first request with its no-argument constructor,
 * so that screens share a repository's state (its calls in course).
 */
public class RepositoryFactory {

    private static RepositoryFactory sInstance;
    private final Map<Class<?>, Object> mRepositories = new HashMap<>();
    private final AppCrueApplication mApp = AppCrueApplication.Companion.getAppInstance();

    /** The factory of the running Application (a new Application, as in a new process, gets a new one). */
    public static synchronized RepositoryFactory getInstance() {
        if (sInstance == null || sInstance.mApp != AppCrueApplication.Companion.getAppInstance()) {
            sInstance = new RepositoryFactory();
        }
        return sInstance;
    }

    public synchronized <T> T getRepository(Class<T> repositoryClass) {
        Object repository = mRepositories.get(repositoryClass);
        if (repository == null) {
            try {
                repository = repositoryClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + repositoryClass.getName(), e);
            }
            mRepositories.put(repositoryClass, repository);
        }
        return repositoryClass.cast(repository);
    }
}
