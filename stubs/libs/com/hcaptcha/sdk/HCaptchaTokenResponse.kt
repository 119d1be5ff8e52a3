// Stand-in for the hCaptcha Android SDK, which no registry serves here: a passed verification's
// token, which the app sends on to its server.
package com.hcaptcha.sdk

class HCaptchaTokenResponse(val tokenResult: String)
