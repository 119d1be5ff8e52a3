/*
 * Creates OtpViewModel instances for Dagger. The factory keeps providers for the OTP repository
 * and the session manager. Each get call asks both providers for a value and hands them to the
 * constructor through newInstance, so whether instances are shared depends on the providers'
 * scopes.
 */
package com.zalnovan.zalnovan.ui.auth.otp;

import com.zalnovan.zalnovan.buisness.intractors.auth.otp.OtpImpl;
import com.zalnovan.zalnovan.ui.auth.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OtpViewModel_Factory implements Factory<OtpViewModel> {
  private final Provider<OtpImpl> repositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public OtpViewModel_Factory(Provider<OtpImpl> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public OtpViewModel get() {
    // The repository is resolved before the session manager on every call; neither value is cached
    // by this factory.
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get());
  }

  public static OtpViewModel_Factory create(Provider<OtpImpl> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new OtpViewModel_Factory(repositoryProvider, sessionManagerProvider);
  }

  // This is static so a caller that already holds both dependencies can build the view model
  // without creating a factory.
  public static OtpViewModel newInstance(OtpImpl repository, SessionManager sessionManager) {
    return new OtpViewModel(repository, sessionManager);
  }
}
