/*
 * Creates SessionManager instances for Dagger from three dependencies: the check for a previously
 * signed-in user, the logout action and the app data store. The factory keeps one provider for
 * each. Every get call resolves all three and passes them, in constructor order, through the
 * static newInstance.
 */
package com.zalnovan.zalnovan.ui.auth.session;

import com.zalnovan.zalnovan.buisness.datasource.datastore.AppDataStore;
import com.zalnovan.zalnovan.buisness.intractors.session.CheckPreviousAuthUser;
import com.zalnovan.zalnovan.buisness.intractors.session.Logout;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SessionManager_Factory implements Factory<SessionManager> {
  // Each provider is stored here, not its value, so the lookup happens on each get call and not
  // when the factory is built.
  private final Provider<CheckPreviousAuthUser> checkPreviousAuthUserProvider;

  private final Provider<Logout> logoutProvider;

  private final Provider<AppDataStore> appDataStoreManagerProvider;

  public SessionManager_Factory(Provider<CheckPreviousAuthUser> checkPreviousAuthUserProvider,
      Provider<Logout> logoutProvider, Provider<AppDataStore> appDataStoreManagerProvider) {
    this.checkPreviousAuthUserProvider = checkPreviousAuthUserProvider;
    this.logoutProvider = logoutProvider;
    this.appDataStoreManagerProvider = appDataStoreManagerProvider;
  }

  @Override
  public SessionManager get() {
    // The argument order must match SessionManager's constructor: previous-user check first, then
    // logout, then the data store.
    return newInstance(checkPreviousAuthUserProvider.get(), logoutProvider.get(), appDataStoreManagerProvider.get());
  }

  // This static entry point wraps the three providers without resolving them; no dependency is
  // built until get is called.
  public static SessionManager_Factory create(
      Provider<CheckPreviousAuthUser> checkPreviousAuthUserProvider, Provider<Logout> logoutProvider,
      Provider<AppDataStore> appDataStoreManagerProvider) {
    return new SessionManager_Factory(checkPreviousAuthUserProvider, logoutProvider, appDataStoreManagerProvider);
  }

  // This lets code that already holds the three dependencies build a SessionManager directly,
  // without going through providers.
  public static SessionManager newInstance(CheckPreviousAuthUser checkPreviousAuthUser,
      Logout logout, AppDataStore appDataStoreManager) {
    return new SessionManager(checkPreviousAuthUser, logout, appDataStoreManager);
  }
}
