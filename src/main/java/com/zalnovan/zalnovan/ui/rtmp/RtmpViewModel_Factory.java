/*
 * Builds RtmpViewModel instances for Dagger from three stored providers. Every get call asks each
 * provider for a value and passes the results to newInstance, so each call yields a new view
 * model, while the providers decide whether the dependencies are shared. newInstance is the only
 * place here that calls the RtmpViewModel constructor, and create is a static shortcut for this
 * class's constructor.
 */
package com.zalnovan.zalnovan.ui.rtmp;

import androidx.lifecycle.SavedStateHandle;

import com.zalnovan.zalnovan.buisness.intractors.rtmp.RtmpRepository;
import com.zalnovan.zalnovan.ui.auth.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RtmpViewModel_Factory implements Factory<RtmpViewModel> {
  private final Provider<RtmpRepository> repositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public RtmpViewModel_Factory(Provider<RtmpRepository> repositoryProvider,
      Provider<SavedStateHandle> stateProvider, Provider<SessionManager> sessionManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.stateProvider = stateProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public RtmpViewModel get() {
    // Providers are queried in the constructor's parameter order: repository, saved state, then
    // session manager.
    return newInstance(repositoryProvider.get(), stateProvider.get(), sessionManagerProvider.get());
  }

  public static RtmpViewModel_Factory create(Provider<RtmpRepository> repositoryProvider,
      Provider<SavedStateHandle> stateProvider, Provider<SessionManager> sessionManagerProvider) {
    return new RtmpViewModel_Factory(repositoryProvider, stateProvider, sessionManagerProvider);
  }

  public static RtmpViewModel newInstance(RtmpRepository repository, SavedStateHandle state,
      SessionManager sessionManager) {
    return new RtmpViewModel(repository, state, sessionManager);
  }
}
