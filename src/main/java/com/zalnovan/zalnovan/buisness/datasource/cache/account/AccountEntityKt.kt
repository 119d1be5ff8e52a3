@file:JvmName("AccountEntityKt")

package com.zalnovan.zalnovan.buisness.datasource.cache.account

import com.zalnovan.zalnovan.buisness.domain.model.Account

/**
 * Maps the domain Account to its cache row, field for field.
 */
fun Account.toEntity()
        =
    AccountEntity(
        pk = pk,
        phoneNumber = phoneNumber
    )
