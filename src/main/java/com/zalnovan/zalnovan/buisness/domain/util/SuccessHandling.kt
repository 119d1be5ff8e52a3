/*
 * Holds fixed success text, such as the logout message, as a constant.
 */
package com.zalnovan.zalnovan.buisness.domain.util

class SuccessHandling {

    companion object {
        const val SUCCESS_LOGOUT = "Logout success."
    }

}
