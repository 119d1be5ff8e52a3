// Stand-in for the AestheticDialogs library, which no registry serves here: the look a dialog is
// asked for. The stand-in keeps the value but draws every style as the same plain alert dialog.
package com.thecode.aestheticdialogs

enum class DialogStyle {
    FLAT,
    TOASTER,
    CONNECTIFY
}
