/*
 * Hands KeyModule's key string to Dagger and wraps it in a non-null check that throws if the
 * provider method returns null. The factory holds no state, so create always returns the one
 * shared instance, and get and the static provide give the same string.
 */
package com.zalnovan.zalnovan.ui.rtmp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RtmpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RtmpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RtmpViewModel_HiltModules.KeyModule.provide());
  }

  // The holder is initialized only when create first reads INSTANCE, and JVM class initialization
  // runs once, so every caller receives the same object.
  private static final class InstanceHolder {
    private static final RtmpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RtmpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
