/*
 * Builds AccountViewModel instances for Dagger. Each call to get pulls a repository and a session
 * manager from the two providers and passes them to the constructor through newInstance. create
 * only stores the providers, so the dependencies are resolved later, when get runs.
 */
package com.zalnovan.zalnovan.ui.main.account;

import com.zalnovan.zalnovan.buisness.intractors.account.AccountRepository;
import com.zalnovan.zalnovan.ui.auth.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<AccountRepository> repositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public AccountViewModel_Factory(Provider<AccountRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public AccountViewModel get() {
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get());
  }

  public static AccountViewModel_Factory create(Provider<AccountRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new AccountViewModel_Factory(repositoryProvider, sessionManagerProvider);
  }

  // Construction path that needs no providers; get delegates here, so both routes build the view
  // model the same way.
  public static AccountViewModel newInstance(AccountRepository repository,
      SessionManager sessionManager) {
    return new AccountViewModel(repository, sessionManager);
  }
}
