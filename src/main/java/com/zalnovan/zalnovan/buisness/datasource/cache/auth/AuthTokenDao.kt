/*
 * Room DAO for the auth_token table: REPLACE inserts overwrite any token under the same
 * account_pk, and a lookup returns null when no row exists.
 */
package com.zalnovan.zalnovan.buisness.datasource.cache.auth

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AuthTokenDao {
    @Insert(onConflict =  OnConflictStrategy.REPLACE)
    suspend fun insert(authToken: AuthTokenEntity): Long

    @Query("DELETE FROM auth_token")
    suspend fun clearTokens()

    @Query("SELECT * FROM auth_token WHERE account_pk = :pk")
    suspend fun searchByPk(pk: Int) : AuthTokenEntity?

}
