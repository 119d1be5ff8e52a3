package com.zalnovan.zalnovan.buisness.intractors.session

/**
 * Message text reported once the check for a previously authenticated user has finished.
 */
const val RESPONSE_CHECK_PREVIOUS_AUTH_USER_DONE = "Done checking for previously authenticated user."
