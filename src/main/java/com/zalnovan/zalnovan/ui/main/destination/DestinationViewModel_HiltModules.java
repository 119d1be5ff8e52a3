/*
 * Registers DestinationViewModel with Hilt's view model lookup. KeyModule contributes the
 * class-name string to the key set, and BindsModule maps the same string to the view model, so the
 * two strings must match exactly.
 */
package com.zalnovan.zalnovan.ui.main.destination;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DestinationViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation; the outer class only groups the two nested
   * modules.
   */
  private DestinationViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.zalnovan.zalnovan.ui.main.destination.DestinationViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.zalnovan.zalnovan.ui.main.destination.DestinationViewModel")
    public abstract ViewModel binds(DestinationViewModel vm);
  }
}
