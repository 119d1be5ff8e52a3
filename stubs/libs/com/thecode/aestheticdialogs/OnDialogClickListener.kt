// Stand-in for the AestheticDialogs library, which no registry serves here: called when the
// dialog's button is pressed, with the builder that showed it (dismiss() is on it).
package com.thecode.aestheticdialogs

fun interface OnDialogClickListener {
    fun onClick(dialog: AestheticDialog.Builder)
}
