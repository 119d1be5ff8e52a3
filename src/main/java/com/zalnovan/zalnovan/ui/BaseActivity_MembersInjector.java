/*
 * Fills BaseActivity's injected fields. injectMembers resolves one SessionManager from the held
 * provider and hands it to injectSessionManager, which assigns it to the activity. A fresh get
 * happens on every injectMembers call.
 */
package com.zalnovan.zalnovan.ui;

import com.zalnovan.zalnovan.ui.auth.session.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  public BaseActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new BaseActivity_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(BaseActivity instance, SessionManager sessionManager) {
    // Direct field assignment means sessionManager must be visible from this package, so it cannot
    // be made private.
    instance.sessionManager = sessionManager;
  }
}
