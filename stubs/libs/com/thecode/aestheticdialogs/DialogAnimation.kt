// Stand-in for the AestheticDialogs library, which no registry serves here: how a dialog's window
// enters and leaves, mapped to a platform window animation style (NONE turns animation off).
package com.thecode.aestheticdialogs

enum class DialogAnimation {
    SLIDE_UP,
    NONE
}
