package com.zalnovan.zalnovan.buisness.datasource.cache.account

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "account")
data class AccountEntity(
    @PrimaryKey
    @ColumnInfo(name =  "pk")
    val pk : Int, //PK

    @ColumnInfo(name = "phone_number")
    val phoneNumber: String

)
