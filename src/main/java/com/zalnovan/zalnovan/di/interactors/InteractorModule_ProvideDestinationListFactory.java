/*
 * Produces a DestinationsRepository on demand. get resolves a MainService through the held
 * provider and feeds it to provideDestinationList, which asks the InteractorModule instance to
 * build the repository. The static provideDestinationList can also be called directly with a
 * service already in hand.
 */
package com.zalnovan.zalnovan.di.interactors;

import com.zalnovan.zalnovan.buisness.datasource.network.MainService;
import com.zalnovan.zalnovan.buisness.intractors.destinations.DestinationsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideDestinationListFactory implements Factory<DestinationsRepository> {
  private final Provider<MainService> serviceProvider;

  public InteractorModule_ProvideDestinationListFactory(Provider<MainService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DestinationsRepository get() {
    // The provider is asked again on every call, so whether each repository shares one MainService
    // depends on how that provider is scoped.
    return provideDestinationList(serviceProvider.get());
  }

  public static InteractorModule_ProvideDestinationListFactory create(
      Provider<MainService> serviceProvider) {
    return new InteractorModule_ProvideDestinationListFactory(serviceProvider);
  }

  public static DestinationsRepository provideDestinationList(MainService service) {
    return Preconditions.checkNotNullFromProvides(InteractorModule.INSTANCE.provideDestinationList(service));
  }
}
