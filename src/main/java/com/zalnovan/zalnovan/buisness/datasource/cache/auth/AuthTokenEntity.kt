package com.zalnovan.zalnovan.buisness.datasource.cache.auth

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose

/**
 * account_pk is the primary key. A default-constructed entity has account_pk -1 and a null token.
 */
@Entity(tableName = "auth_token")
data class AuthTokenEntity
(
    @PrimaryKey
    @ColumnInfo(name = "account_pk")
    var account_pk: Int? = -1,

    @Expose
    @ColumnInfo(name = "token")
    val token: String? = null

)
