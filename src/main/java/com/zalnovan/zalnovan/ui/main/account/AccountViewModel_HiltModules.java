/*
 * Registers AccountViewModel with Hilt's view model lookup. KeyModule adds its class name to the
 * key set, and BindsModule maps that same string to the view model instance, so the two strings
 * must stay identical.
 */
package com.zalnovan.zalnovan.ui.main.account;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AccountViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation; the class only groups the nested modules.
   */
  private AccountViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.zalnovan.zalnovan.ui.main.account.AccountViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.zalnovan.zalnovan.ui.main.account.AccountViewModel")
    public abstract ViewModel binds(AccountViewModel vm);
  }
}
