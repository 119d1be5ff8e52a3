/*
 * Gson model of one entry in the profile's wallets list, mapping snake_case JSON keys to camelCase
 * properties.
 */
package com.zalnovan.zalnovan.buisness.datasource.network.account

import com.google.gson.annotations.SerializedName

data class Wallet(
    @SerializedName("balance")
    val balance: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("type")
    val type: Int,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("user_id")
    val userId: Int
)
