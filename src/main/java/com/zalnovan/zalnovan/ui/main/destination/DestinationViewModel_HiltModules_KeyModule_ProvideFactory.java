/*
 * Exposes DestinationViewModel's Hilt key string as a Dagger factory. get and provide both return
 * KeyModule's string after a non-null check, and create returns one shared instance.
 */
package com.zalnovan.zalnovan.ui.main.destination;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DestinationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DestinationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DestinationViewModel_HiltModules.KeyModule.provide());
  }

  // The holder defers creating the single instance until create first touches it, relying on class
  // initialization for thread safety.
  private static final class InstanceHolder {
    private static final DestinationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DestinationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
