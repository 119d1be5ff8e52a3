// Stand-in for the hCaptcha Android SDK, which no registry serves here: why a verification failed,
// as a status code and a message.
package com.hcaptcha.sdk

class HCaptchaException(
    val statusCode: Int,
    message: String
) : Exception(message)
