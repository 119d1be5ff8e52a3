/*
 * Supplies an AccountRepository to the dependency graph. get pulls a MainService from the stored
 * provider and passes it to provideAccount, which delegates to the single InteractorModule
 * instance. create builds the factory without resolving the service, so nothing is fetched until
 * get runs.
 */
package com.zalnovan.zalnovan.di.interactors;

import com.zalnovan.zalnovan.buisness.datasource.network.MainService;
import com.zalnovan.zalnovan.buisness.intractors.account.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_ProvideAccountFactory implements Factory<AccountRepository> {
  private final Provider<MainService> serviceProvider;

  public InteractorModule_ProvideAccountFactory(Provider<MainService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AccountRepository get() {
    return provideAccount(serviceProvider.get());
  }

  public static InteractorModule_ProvideAccountFactory create(
      Provider<MainService> serviceProvider) {
    return new InteractorModule_ProvideAccountFactory(serviceProvider);
  }

  public static AccountRepository provideAccount(MainService service) {
    // checkNotNullFromProvides throws if the module method returns null, so a caller never
    // receives a null repository.
    return Preconditions.checkNotNullFromProvides(InteractorModule.INSTANCE.provideAccount(service));
  }
}
