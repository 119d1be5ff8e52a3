/*
 * Creates a ProgramRepository from a MainService. get fetches the service from the provider it was
 * built with, then provideProgramList forwards it to the InteractorModule instance. The provider
 * is not touched at construction time, only inside get.
 */
package com.zalnovan.zalnovan.di.interactors;

import com.zalnovan.zalnovan.buisness.datasource.network.MainService;
import com.zalnovan.zalnovan.buisness.intractors.programs.ProgramRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideProgramListFactory implements Factory<ProgramRepository> {
  private final Provider<MainService> serviceProvider;

  public InteractorModule_ProvideProgramListFactory(Provider<MainService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ProgramRepository get() {
    return provideProgramList(serviceProvider.get());
  }

  public static InteractorModule_ProvideProgramListFactory create(
      Provider<MainService> serviceProvider) {
    return new InteractorModule_ProvideProgramListFactory(serviceProvider);
  }

  public static ProgramRepository provideProgramList(MainService service) {
    // checkNotNullFromProvides stops a null ProgramRepository from being handed to dependents.
    return Preconditions.checkNotNullFromProvides(InteractorModule.INSTANCE.provideProgramList(service));
  }
}
