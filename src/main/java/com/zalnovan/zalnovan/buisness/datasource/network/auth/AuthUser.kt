package com.zalnovan.zalnovan.buisness.datasource.network.auth

import com.google.gson.annotations.SerializedName

/**
 * The user part of a sign-in answer; AuthImpl and OtpImpl cache only these two fields.
 */
data class AuthUser(
    @SerializedName("id")
    val id: Int,
    @SerializedName("cellphone")
    val cellphone: String
)
