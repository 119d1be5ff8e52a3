/*
 * Holds an account's primary key and its phone number.
 */
package com.zalnovan.zalnovan.buisness.domain.model

data class Account(
    val pk: Int,

    val phoneNumber: String,

    ) {

}
