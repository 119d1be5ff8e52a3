package com.zalnovan.zalnovan.buisness.datasource.cache.auth

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.zalnovan.zalnovan.buisness.domain.model.AuthToken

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

/**
 * Maps the domain AuthToken to its cache row, field for field.
 */
fun AuthToken.toEntity()
        =
    AuthTokenEntity(
        account_pk = accountPk,
        token = token
    )

/**
 * Maps a cache row back; a row without an account keeps the default -1.
 */
fun AuthTokenEntity.toAuthToken()
        =
    AuthToken(
        accountPk = account_pk ?: -1,
        token = token
    )
