/*
 * Builds DestinationViewModel instances for Dagger. Each call to get takes a destinations
 * repository and a session manager from the stored providers and hands them to the constructor
 * through newInstance. create only wraps the providers, so nothing is resolved until get is
 * called.
 */
package com.zalnovan.zalnovan.ui.main.destination;

import com.zalnovan.zalnovan.buisness.intractors.destinations.DestinationsRepository;
import com.zalnovan.zalnovan.ui.auth.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DestinationViewModel_Factory implements Factory<DestinationViewModel> {
  private final Provider<DestinationsRepository> repositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public DestinationViewModel_Factory(Provider<DestinationsRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public DestinationViewModel get() {
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get());
  }

  public static DestinationViewModel_Factory create(
      Provider<DestinationsRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new DestinationViewModel_Factory(repositoryProvider, sessionManagerProvider);
  }

  // Construction path that needs no providers; get routes through here, so provider-based and
  // direct creation produce the view model identically.
  public static DestinationViewModel newInstance(DestinationsRepository repository,
      SessionManager sessionManager) {
    return new DestinationViewModel(repository, sessionManager);
  }
}
