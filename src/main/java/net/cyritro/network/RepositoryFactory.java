package net.cyritro.network;

import java.util.HashMap;
import java.util.Map;

import net.cyritro.AppCrueApplication;
import net.cyritro.base.repository.BaseRepository;

/**
 * One repository of each class for the whole app, made on first request with its no-argument
 * constructor (BaseRepository's constructor injects the backend client).
 */
public class RepositoryFactory {
    private static RepositoryFactory sInstance;
    private final Map<Class<?>, BaseRepository> mRepositories = new HashMap<>();
    private final AppCrueApplication mApp = AppCrueApplication.Companion.getAppInstance();

    /** The factory of the running Application (a new Application, as in a new process, gets a new one). */
    public static synchronized RepositoryFactory getInstance() {
        if (sInstance == null || sInstance.mApp != AppCrueApplication.Companion.getAppInstance()) {
            sInstance = new RepositoryFactory();
        }
        return sInstance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T extends BaseRepository> T getRepository(Class<T> repositoryClass) {
        BaseRepository repository = mRepositories.get(repositoryClass);
        if (repository == null) {
            try {
                repository = repositoryClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot create " + repositoryClass.getName(), e);
            }
            mRepositories.put(repositoryClass, repository);
        }
        return (T) repository;
    }
}
