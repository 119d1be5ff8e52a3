// Stand-in for the hCaptcha Android SDK, which no registry serves here: the widget size a config
// asks for.
package com.hcaptcha.sdk

enum class HCaptchaSize {
    INVISIBLE
}
