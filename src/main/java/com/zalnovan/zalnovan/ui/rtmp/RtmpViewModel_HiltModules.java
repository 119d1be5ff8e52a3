/*
 * Registers RtmpViewModel with Hilt's view model lookup through two Dagger modules. BindsModule
 * puts the instance into the ViewModel map under a string key, and KeyModule adds the same string
 * to the key set. The two strings are kept identical, and both equal the class's fully qualified
 * name.
 */
package com.zalnovan.zalnovan.ui.rtmp;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RtmpViewModel_HiltModules {
  private RtmpViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.zalnovan.zalnovan.ui.rtmp.RtmpViewModel")
    public abstract ViewModel binds(RtmpViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.zalnovan.zalnovan.ui.rtmp.RtmpViewModel";
    }
  }
}
