/*
 * Yields a MainRepository built from a MainService. The constructor only stores the service
 * provider; get resolves that provider and routes the service through provideMainRepository into
 * InteractorModule. create is a static shortcut for the constructor.
 */
package com.zalnovan.zalnovan.di.interactors;

import com.zalnovan.zalnovan.buisness.datasource.network.MainService;
import com.zalnovan.zalnovan.buisness.intractors.MainRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideMainRepositoryFactory implements Factory<MainRepository> {
  private final Provider<MainService> serviceProvider;

  public InteractorModule_ProvideMainRepositoryFactory(Provider<MainService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MainRepository get() {
    return provideMainRepository(serviceProvider.get());
  }

  public static InteractorModule_ProvideMainRepositoryFactory create(
      Provider<MainService> serviceProvider) {
    return new InteractorModule_ProvideMainRepositoryFactory(serviceProvider);
  }

  public static MainRepository provideMainRepository(MainService service) {
    // A null return from the module method raises an exception here rather than flowing into the
    // graph.
    return Preconditions.checkNotNullFromProvides(InteractorModule.INSTANCE.provideMainRepository(service));
  }
}
