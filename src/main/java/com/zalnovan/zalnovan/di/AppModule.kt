/*
 * Hilt module for the whole-app graph, built once in the singleton component. Gson and the OkHttp
 * client feed Retrofit, which creates MainService. The Room database feeds both DAOs, and these
 * feed the Logout and CheckPreviousAuthUser use cases. Providers marked @Singleton are built once
 * per process. The two unscoped use cases are built anew at each injection, but they share the
 * singleton DAOs.
 */
package com.zalnovan.zalnovan.di

import android.app.Application
import androidx.room.Room
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zalnovan.zalnovan.buisness.datasource.cache.AppDatabase
import com.zalnovan.zalnovan.buisness.datasource.cache.account.AccountDao
import com.zalnovan.zalnovan.buisness.datasource.cache.auth.AuthTokenDao
import com.zalnovan.zalnovan.buisness.datasource.datastore.AppDataStore
import com.zalnovan.zalnovan.buisness.datasource.datastore.AppDataStoreManager
import com.zalnovan.zalnovan.buisness.datasource.network.MainService
import com.zalnovan.zalnovan.buisness.datasource.network.util.NetworkStatusTracker
import com.zalnovan.zalnovan.buisness.domain.util.Constants
import com.zalnovan.zalnovan.buisness.intractors.session.CheckPreviousAuthUser
import com.zalnovan.zalnovan.buisness.intractors.session.Logout
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * When set to a loopback URL (http://127.0.0.1:PORT), every request goes to that server with its
 * path kept: how tests and the README's start reach the API stand-in in stubs/. Unset, nothing
 * changes.
 */
const val API_SERVER_PROPERTY = "zalnovan.api.server"

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * If the schema version changes with no migration defined, Room drops and recreates the
     * tables, so cached account and token rows are lost instead of the app crashing.
     */
    @Singleton
    @Provides
    fun provideAppDb(app: Application): AppDatabase =
        Room.databaseBuilder(app, AppDatabase::class.java, AppDatabase.DATABASE_NAME)
            .fallbackToDestructiveMigration()
            .build()

    @Singleton
    @Provides
    fun provideAccountDao(db: AppDatabase): AccountDao = db.getAccountPropertiesDao()

    @Singleton
    @Provides
    fun provideAuthTokenDao(db: AppDatabase): AuthTokenDao = db.getAuthTokenDao()

    @Singleton
    @Provides
    fun provideDataStoreManager(app: Application): AppDataStore = AppDataStoreManager(app)

    @Singleton
    @Provides
    fun provideGson(): Gson = GsonBuilder().create()

    @Singleton
    @Provides
    fun provideOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
        // An unset property gives null and no interceptor is added. A value that is not a valid
        // HTTP URL makes toHttpUrl throw, so building the client fails.
        val server = System.getProperty(API_SERVER_PROPERTY)?.toHttpUrl()
        // Only a loopback host passes. A name other than a literal IP is resolved here, on the
        // thread that builds the client.
        if (server != null && InetAddress.getByName(server.host).isLoopbackAddress) {
            builder.addInterceptor { chain ->
                val url = chain.request().url.newBuilder()
                    .scheme(server.scheme).host(server.host).port(server.port).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }
        }
        return builder.build()
    }

    /**
     * Retrofit still builds every URL from BASE_URL; the interceptor above rewrites it afterwards.
     */
    @Singleton
    @Provides
    fun provideRetrofit(gson: Gson, client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(Constants.BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

    @Singleton
    @Provides
    fun provideMainService(retrofit: Retrofit): MainService = retrofit.create(MainService::class.java)

    @Singleton
    @Provides
    fun provideNetworkStatusTracker(app: Application): NetworkStatusTracker = NetworkStatusTracker(app)

    @Provides
    fun provideLogout(authTokenDao: AuthTokenDao): Logout = Logout(authTokenDao)

    @Provides
    fun provideCheckPreviousAuthUser(accountDao: AccountDao, authTokenDao: AuthTokenDao): CheckPreviousAuthUser =
        CheckPreviousAuthUser(accountDao, authTokenDao)
}
