package net.cyritro.di.factories;

import net.cyritro.base.repository.BaseRepository;
import net.cyritro.network.RepositoryFactory;

/** The repository factory as the newer screens reach it (the same single repositories). */
public class RepositoryFactoryEvolution {
    private static RepositoryFactoryEvolution sInstance;

    public static synchronized RepositoryFactoryEvolution getInstance() {
        if (sInstance == null) {
            sInstance = new RepositoryFactoryEvolution();
        }
        return sInstance;
    }

    public <T extends BaseRepository> T getRepository(Class<T> repositoryClass) {
        return RepositoryFactory.getInstance().getRepository(repositoryClass);
    }
}
