/*
 * Hilt module for the sign-in pieces. The AuthService interface is created once from the shared
 * singleton Retrofit. AuthImpl and OtpImpl take the same four dependencies: the service, both DAOs
 * and the data store. They are unscoped, so each injection site gets a new instance, but all of
 * them share one service and one database.
 */
package com.zalnovan.zalnovan.di.auth

import com.zalnovan.zalnovan.buisness.datasource.cache.account.AccountDao
import com.zalnovan.zalnovan.buisness.datasource.cache.auth.AuthTokenDao
import com.zalnovan.zalnovan.buisness.datasource.datastore.AppDataStore
import com.zalnovan.zalnovan.buisness.datasource.network.auth.AuthService
import com.zalnovan.zalnovan.buisness.intractors.auth.AuthImpl
import com.zalnovan.zalnovan.buisness.intractors.auth.otp.OtpImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object AuthModule {

    @Singleton
    @Provides
    fun provideAuthService(retrofit: Retrofit): AuthService = retrofit.create(AuthService::class.java)

    @Provides
    fun provideAuthImpl(
        authService: AuthService,
        accountDao: AccountDao,
        authTokenDao: AuthTokenDao,
        appDataStore: AppDataStore
    ): AuthImpl = AuthImpl(authService, accountDao, authTokenDao, appDataStore)

    @Provides
    fun provideOtpImpl(
        authService: AuthService,
        accountDao: AccountDao,
        authTokenDao: AuthTokenDao,
        appDataStore: AppDataStore
    ): OtpImpl = OtpImpl(authService, accountDao, authTokenDao, appDataStore)
}
