// Stand-in for the hCaptcha Android SDK, which no registry serves here: the settings of one
// verification, made with HCaptchaConfig.builder().siteKey(..).size(..).loading(..).locale(..).build().
package com.hcaptcha.sdk

class HCaptchaConfig private constructor(
    val siteKey: String,
    val size: HCaptchaSize,
    val loading: Boolean,
    val locale: String
) {
    class Builder internal constructor() {
        private var siteKey: String? = null
        private var size: HCaptchaSize = HCaptchaSize.INVISIBLE
        private var loading: Boolean = true
        private var locale: String = "en"

        fun siteKey(siteKey: String): Builder = apply { this.siteKey = siteKey }

        fun size(size: HCaptchaSize): Builder = apply { this.size = size }

        fun loading(loading: Boolean): Builder = apply { this.loading = loading }

        fun locale(locale: String): Builder = apply { this.locale = locale }

        /** Throws IllegalStateException when no site key was given. */
        fun build(): HCaptchaConfig = HCaptchaConfig(
            checkNotNull(siteKey) { "HCaptchaConfig: siteKey is required" },
            size,
            loading,
            locale
        )
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
