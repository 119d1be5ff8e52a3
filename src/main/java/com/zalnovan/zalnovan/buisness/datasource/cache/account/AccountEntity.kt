/*
 * Room row for the account table keyed by pk, plus a mapper that copies a domain Account into it
 * field for field.
 */
package com.zalnovan.zalnovan.buisness.datasource.cache.account

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zalnovan.zalnovan.buisness.domain.model.Account

@Entity(tableName = "account")
data class AccountEntity(
    @PrimaryKey
    @ColumnInfo(name =  "pk")
    val pk : Int, //PK

    @ColumnInfo(name = "phone_number")
    val phoneNumber: String

)

fun Account.toEntity()
        =
    AccountEntity(
        pk = pk,
        phoneNumber = phoneNumber
    )
