/*
 * Declares the Room database over the account and auth_token tables at schema version 1. It
 * exposes one DAO per table, and Room generates the bodies of the abstract getters.
 */
package com.zalnovan.zalnovan.buisness.datasource.cache

import androidx.room.Database
import androidx.room.RoomDatabase
import com.zalnovan.zalnovan.buisness.datasource.cache.account.AccountDao
import com.zalnovan.zalnovan.buisness.datasource.cache.account.AccountEntity
import com.zalnovan.zalnovan.buisness.datasource.cache.auth.AuthTokenDao
import com.zalnovan.zalnovan.buisness.datasource.cache.auth.AuthTokenEntity

@Database(
    entities = [
        AccountEntity::class,
        AuthTokenEntity::class,],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getAccountPropertiesDao() :  AccountDao
    abstract fun getAuthTokenDao(): AuthTokenDao


    companion object
    {
        const val DATABASE_NAME = "app_db"

    }
}
