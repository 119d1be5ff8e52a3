/*
 * Builds MainViewModel instances from a NetworkStatusTracker and a MainRepository. get pulls one
 * value from each stored provider, in constructor-argument order, and passes them to newInstance.
 * newInstance invokes the constructor directly. create wraps the two providers without resolving
 * either, so no dependency is fetched until get runs.
 */
package com.zalnovan.zalnovan.ui;

import com.zalnovan.zalnovan.buisness.datasource.network.util.NetworkStatusTracker;
import com.zalnovan.zalnovan.buisness.intractors.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<NetworkStatusTracker> networkStatusTrackerProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  public MainViewModel_Factory(Provider<NetworkStatusTracker> networkStatusTrackerProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    this.networkStatusTrackerProvider = networkStatusTrackerProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // No caching happens here: each call constructs a new view model and asks both providers
    // again.
    return newInstance(networkStatusTrackerProvider.get(), mainRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<NetworkStatusTracker> networkStatusTrackerProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    return new MainViewModel_Factory(networkStatusTrackerProvider, mainRepositoryProvider);
  }

  public static MainViewModel newInstance(NetworkStatusTracker networkStatusTracker,
      MainRepository mainRepository) {
    return new MainViewModel(networkStatusTracker, mainRepository);
  }
}
