/*
 * Room DAO for the account table: two inserts that differ only in conflict handling, and
 * single-row lookups.
 */
package com.zalnovan.zalnovan.buisness.datasource.cache.account

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AccountDao {
    /**
     * On a pk clash the stored row stays and the call returns -1.
     */
    @Insert(onConflict =  OnConflictStrategy.IGNORE)
    suspend fun insertOrIgnore(account: AccountEntity): Long

    @Insert(onConflict =  OnConflictStrategy.REPLACE)
    suspend fun insertAndReplace(account: AccountEntity): Long

    @Query("SELECT * FROM account WHERE pk = :pk")
    suspend fun searchByPk(pk: Int): AccountEntity?

    @Query("SELECT * FROM account WHERE phone_number = :phone")
    suspend fun searchByPhone(phone: String): AccountEntity?


}
