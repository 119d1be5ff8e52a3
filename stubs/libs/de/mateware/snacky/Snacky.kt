// Stand-in for the Snacky library, which no registry serves here: a builder that hands on to
// Material's Snackbar (text, text color, duration, and an icon shown beside the text).
package de.mateware.snacky

import android.view.View
import android.widget.TextView
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar

object Snacky {
    const val LENGTH_LONG: Int = Snackbar.LENGTH_LONG

    @JvmStatic
    fun builder(): Builder = Builder()

    class Builder internal constructor() {
        private var view: View? = null
        private var text: CharSequence = ""
        private var textColor: Int? = null
        private var duration: Int = Snackbar.LENGTH_SHORT
        private var iconRes: Int = 0

        fun setView(view: View): Builder = apply { this.view = view }

        fun setText(text: CharSequence): Builder = apply { this.text = text }

        fun setTextColor(color: Int): Builder = apply { this.textColor = color }

        fun setDuration(duration: Int): Builder = apply { this.duration = duration }

        fun setIcon(iconRes: Int): Builder = apply { this.iconRes = iconRes }

        /** Makes the Snackbar on the view given to [setView]; the caller shows it. */
        fun build(): Snackbar {
            val anchor = checkNotNull(view) { "Snacky: setView must be called before build" }
            val snackbar = Snackbar.make(anchor, text, duration)
            textColor?.let { snackbar.setTextColor(it) }
            if (iconRes != 0) {
                val message = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
                message.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
                message.compoundDrawablePadding = (8 * message.resources.displayMetrics.density).toInt()
            }
            return snackbar
        }
    }
}
