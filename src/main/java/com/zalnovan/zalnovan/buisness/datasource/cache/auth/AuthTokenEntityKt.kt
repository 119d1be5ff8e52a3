@file:JvmName("AuthTokenEntityKt")

package com.zalnovan.zalnovan.buisness.datasource.cache.auth

import com.zalnovan.zalnovan.buisness.domain.model.AuthToken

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
