/*
 * Registers OtpViewModel with Hilt's view-model lookup. BindsModule puts the injected instance
 * into a map keyed by the class-name string. KeyModule adds that same string to the key set Hilt
 * checks before looking in the map.
 */
package com.zalnovan.zalnovan.ui.auth.otp;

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
public final class OtpViewModel_HiltModules {
  private OtpViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the string returned by KeyModule.provide, or the view model would be
     * listed but not resolvable.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.zalnovan.zalnovan.ui.auth.otp.OtpViewModel")
    public abstract ViewModel binds(OtpViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.zalnovan.zalnovan.ui.auth.otp.OtpViewModel";
    }
  }
}
