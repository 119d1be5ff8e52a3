/*
 * Registers MainViewModel with the view-model lookup. BindsModule places it in the view-model map
 * under its fully qualified class name, and KeyModule adds that same name to the key set.
 */
package com.zalnovan.zalnovan.ui;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.zalnovan.zalnovan.ui.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must equal the @StringKey value in BindsModule, so renaming or moving the
      // class means updating both.
      return "com.zalnovan.zalnovan.ui.MainViewModel";
    }
  }
}
