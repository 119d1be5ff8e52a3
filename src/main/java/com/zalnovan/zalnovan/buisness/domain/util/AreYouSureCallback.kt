package com.zalnovan.zalnovan.buisness.domain.util

/**
 * Callback contract with one method to confirm and one to cancel.
 */
interface AreYouSureCallback {

    fun proceed()

    fun cancel()
}
