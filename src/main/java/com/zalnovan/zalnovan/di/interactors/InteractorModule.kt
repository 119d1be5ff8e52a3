/*
 * Hilt module that builds five repositories, each around the singleton MainService. None is
 * scoped, so every injection gets a fresh repository object. They all still talk through the one
 * Retrofit service and OkHttp client from AppModule, including its interceptor.
 */
package com.zalnovan.zalnovan.di.interactors

import com.zalnovan.zalnovan.buisness.datasource.network.MainService
import com.zalnovan.zalnovan.buisness.intractors.MainRepository
import com.zalnovan.zalnovan.buisness.intractors.account.AccountRepository
import com.zalnovan.zalnovan.buisness.intractors.destinations.DestinationsRepository
import com.zalnovan.zalnovan.buisness.intractors.programs.ProgramRepository
import com.zalnovan.zalnovan.buisness.intractors.rtmp.RtmpRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object InteractorModule {

    @Provides
    fun provideAccount(service: MainService): AccountRepository = AccountRepository(service)

    @Provides
    fun provideMainRepository(service: MainService): MainRepository = MainRepository(service)

    @Provides
    fun provideRtmpImp(service: MainService): RtmpRepository = RtmpRepository(service)

    @Provides
    fun provideDestinationList(service: MainService): DestinationsRepository = DestinationsRepository(service)

    @Provides
    fun provideProgramList(service: MainService): ProgramRepository = ProgramRepository(service)
}
