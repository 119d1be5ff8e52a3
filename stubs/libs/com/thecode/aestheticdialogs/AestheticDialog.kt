// Stand-in for the AestheticDialogs library, which no registry serves here: a plain
// android.app.AlertDialog with a title, a message, one OK button and a click callback.
//
// Usage:
//   AestheticDialog.Builder(activity, DialogStyle.FLAT, DialogType.INFO)
//       .setTitle("Title")                      // a blank title shows no title bar
//       .setMessage("Message")
//       .setAnimation(DialogAnimation.SLIDE_UP) // optional; NONE turns window animation off
//       .setGravity(Gravity.CENTER)             // optional; window gravity
//       .setOnClickListener { dialog -> /* OK pressed; the dialog is already closing */ }
//       .show()
// The listener runs only when the OK button is pressed (not when the dialog is cancelled).
// show() does nothing if the activity is finishing or destroyed; dismiss() closes a shown dialog.
package com.thecode.aestheticdialogs

import android.app.Activity
import android.app.AlertDialog
import android.view.Gravity

class AestheticDialog private constructor() {

    class Builder(
        val activity: Activity,
        val dialogStyle: DialogStyle,
        val dialogType: DialogType
    ) {
        var title: String = ""
            private set
        var message: String = ""
            private set
        var animation: DialogAnimation = DialogAnimation.NONE
            private set
        var gravity: Int = Gravity.CENTER
            private set
        private var listener: OnDialogClickListener? = null
        private var dialog: AlertDialog? = null

        fun setTitle(title: String): Builder = apply { this.title = title }

        fun setMessage(message: String): Builder = apply { this.message = message }

        fun setAnimation(animation: DialogAnimation): Builder = apply { this.animation = animation }

        fun setGravity(gravity: Int): Builder = apply { this.gravity = gravity }

        fun setOnClickListener(listener: OnDialogClickListener): Builder =
            apply { this.listener = listener }

        fun show(): Builder {
            if (activity.isFinishing || activity.isDestroyed) return this
            val builder = AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { _, _ -> listener?.onClick(this) }
            if (title.isNotBlank()) builder.setTitle(title)
            builder.setIcon(
                when (dialogType) {
                    DialogType.SUCCESS, DialogType.INFO -> android.R.drawable.ic_dialog_info
                    DialogType.ERROR -> android.R.drawable.ic_dialog_alert
                }
            )
            val shown = builder.create()
            shown.window?.let { window ->
                window.setGravity(gravity)
                window.setWindowAnimations(
                    when (animation) {
                        DialogAnimation.SLIDE_UP -> android.R.style.Animation_InputMethod
                        DialogAnimation.NONE -> 0
                    }
                )
            }
            shown.show()
            dialog = shown
            return this
        }

        /** Closes the dialog if show() opened one. */
        fun dismiss() {
            dialog?.dismiss()
            dialog = null
        }
    }
}
