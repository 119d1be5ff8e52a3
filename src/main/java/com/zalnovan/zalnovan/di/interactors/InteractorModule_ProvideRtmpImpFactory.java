/*
 * Provides an RtmpRepository for injection. Each get call resolves a MainService and passes it to
 * provideRtmpImp, which delegates construction to the InteractorModule singleton. create wraps an
 * existing provider in a new factory.
 */
package com.zalnovan.zalnovan.di.interactors;

import com.zalnovan.zalnovan.buisness.datasource.network.MainService;
import com.zalnovan.zalnovan.buisness.intractors.rtmp.RtmpRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideRtmpImpFactory implements Factory<RtmpRepository> {
  private final Provider<MainService> serviceProvider;

  public InteractorModule_ProvideRtmpImpFactory(Provider<MainService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RtmpRepository get() {
    return provideRtmpImp(serviceProvider.get());
  }

  public static InteractorModule_ProvideRtmpImpFactory create(
      Provider<MainService> serviceProvider) {
    return new InteractorModule_ProvideRtmpImpFactory(serviceProvider);
  }

  public static RtmpRepository provideRtmpImp(MainService service) {
    // This throws instead of returning null when the module yields no repository.
    return Preconditions.checkNotNullFromProvides(InteractorModule.INSTANCE.provideRtmpImp(service));
  }
}
