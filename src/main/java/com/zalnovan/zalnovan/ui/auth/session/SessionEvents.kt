/*
 * Auth session events: logout, login with an AuthToken, a previous-user check by phone number, and
 * removing the queue head.
 */
package com.zalnovan.zalnovan.ui.auth.session

import com.zalnovan.zalnovan.buisness.domain.model.AuthToken

sealed class SessionEvents {

    object Logout : SessionEvents()

    data class Login(val authToken: AuthToken) : SessionEvents()

    data class CheckPreviousAuthUser(val phoneNumber: String): SessionEvents()

    object OnRemoveHeadFromQueue: SessionEvents()

}
