/*
 * Pairs an account key with a token that may be null.
 */
package com.zalnovan.zalnovan.buisness.domain.model

data class AuthToken (
    val accountPk : Int,
    val token : String?
    ) {
    override fun toString(): String {
        return "AuthToken(accountPk=$accountPk, token='$token')"
    }
}
