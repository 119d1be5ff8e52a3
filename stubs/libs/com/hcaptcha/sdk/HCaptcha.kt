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
                task.fail(HCaptchaException(STATUS_INVALID_SITE_KEY, "The site key is blank"))
            } else {
                task.succeed(HCaptchaTokenResponse(UUID.randomUUID().toString()))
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
 * One verification's outcome. Listeners added before it is known are called when it arrives;
 * listeners added afterwards are called at once. Call on the main thread.
 */
class HCaptchaTask internal constructor() {
    private val successListeners = mutableListOf<OnSuccessListener>()
    private val failureListeners = mutableListOf<OnFailureListener>()
    private var response: HCaptchaTokenResponse? = null
    private var exception: HCaptchaException? = null

    fun addOnSuccessListener(listener: OnSuccessListener): HCaptchaTask {
        val known = response
        if (known != null) listener.onSuccess(known) else if (exception == null) successListeners += listener
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): HCaptchaTask {
        val known = exception
        if (known != null) listener.onFailure(known) else if (response == null) failureListeners += listener
        return this
    }

    internal fun succeed(result: HCaptchaTokenResponse) {
        response = result
        successListeners.toList().forEach { it.onSuccess(result) }
        successListeners.clear()
        failureListeners.clear()
    }

    internal fun fail(error: HCaptchaException) {
        exception = error
        failureListeners.toList().forEach { it.onFailure(error) }
        successListeners.clear()
        failureListeners.clear()
    }
}
