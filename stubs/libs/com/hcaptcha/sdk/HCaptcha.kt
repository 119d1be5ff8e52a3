// Stand-in for the hCaptcha Android SDK, which no registry serves here. No captcha is shown and no
// server is asked: verifyWithHCaptcha passes with a fresh random token (a UUID), or fails with an
// HCaptchaException when the config's site key is blank. The answer is posted to the main Looper,
// so it arrives after the listeners are added, like a real asynchronous answer.
//
//   HCaptcha.getClient(activity)
//       .verifyWithHCaptcha(config)
//       .addOnSuccessListener { response -> response.tokenResult }
//       .addOnFailureListener { e: HCaptchaException -> e.statusCode; e.message }
package com.hcaptcha.sdk

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.util.UUID

class HCaptcha private constructor(val activity: Activity) {

    fun verifyWithHCaptcha(config: HCaptchaConfig): HCaptchaTask {
        val task = HCaptchaTask()
        Handler(Looper.getMainLooper()).post {
            if (config.siteKey.isBlank()) {
                task.failureListener?.onFailure(HCaptchaException(STATUS_INVALID_SITE_KEY, "The site key is blank"))
            } else {
                task.successListener?.onSuccess(HCaptchaTokenResponse(UUID.randomUUID().toString()))
            }
        }
        return task
    }

    companion object {
        /** The statusCode of the failure for a blank site key. */
        const val STATUS_INVALID_SITE_KEY: Int = 1

        @JvmStatic
        fun getClient(activity: Activity): HCaptcha = HCaptcha(activity)
    }
}

fun interface OnSuccessListener {
    fun onSuccess(response: HCaptchaTokenResponse)
}

fun interface OnFailureListener {
    fun onFailure(exception: HCaptchaException)
}

/**
 * One verification's outcome, handed to the listeners added before it arrives.
 */
class HCaptchaTask internal constructor() {
    internal var successListener: OnSuccessListener? = null
    internal var failureListener: OnFailureListener? = null

    fun addOnSuccessListener(listener: OnSuccessListener): HCaptchaTask = apply { successListener = listener }

    fun addOnFailureListener(listener: OnFailureListener): HCaptchaTask = apply { failureListener = listener }
}
