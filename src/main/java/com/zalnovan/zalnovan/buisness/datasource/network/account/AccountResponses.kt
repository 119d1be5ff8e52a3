/*
 * Gson model of the profile reply that profile and updateProfile return; each SerializedName maps
 * a snake_case JSON key to a camelCase property, and wallets nests Wallet entries.
 */
package com.zalnovan.zalnovan.buisness.datasource.network.account

import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any receive whatever Gson produces for the JSON value, such as a String, a Double,
 * a map or null, so callers must cast them.
 */
data class AccountResponses(
    @SerializedName("cellphone")
    val cellphone: String,
    @SerializedName("cellphone_verified_at")
    val cellphoneVerifiedAt: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("destinations_count")
    val destinationsCount: Int,
    @SerializedName("email")
    val email: Any,
    @SerializedName("email_verified_at")
    val emailVerifiedAt: Any,
    @SerializedName("first_name")
    val firstName: Any,
    @SerializedName("has_password")
    val hasPassword: Boolean,
    @SerializedName("id")
    val id: Int,
    @SerializedName("last_name")
    val lastName: Any,
    @SerializedName("programs_count")
    val programsCount: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("wallets")
    val wallets: List<Wallet>
)
