package com.zalnovan.zalnovan.buisness.datasource.network.auth

import com.google.gson.annotations.SerializedName

/**
 * Answer of password login and OTP verify. token comes bare; the callers add "Bearer ".
 */
data class AuthResponse(
    @SerializedName("token")
    val token: String,
    @SerializedName("user")
    val user: AuthUser
)
