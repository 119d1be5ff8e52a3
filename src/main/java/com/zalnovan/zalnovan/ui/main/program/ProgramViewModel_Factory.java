package com.zalnovan.zalnovan.ui.main.program;

import com.zalnovan.zalnovan.buisness.datasource.datastore.AppDataStore;
import com.zalnovan.zalnovan.buisness.intractors.programs.ProgramRepository;
import com.zalnovan.zalnovan.ui.auth.session.SessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProgramViewModel_Factory implements Factory<ProgramViewModel> {
  private final Provider<ProgramRepository> repositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AppDataStore> dataStoreProvider;

  public ProgramViewModel_Factory(Provider<ProgramRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<AppDataStore> dataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ProgramViewModel get() {
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get(), dataStoreProvider.get());
  }

  public static ProgramViewModel_Factory create(Provider<ProgramRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<AppDataStore> dataStoreProvider) {
    return new ProgramViewModel_Factory(repositoryProvider, sessionManagerProvider, dataStoreProvider);
  }

  public static ProgramViewModel newInstance(ProgramRepository repository,
      SessionManager sessionManager, AppDataStore dataStore) {
    return new ProgramViewModel(repository, sessionManager, dataStore);
  }
}
