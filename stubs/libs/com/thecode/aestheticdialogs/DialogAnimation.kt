// Stand-in for the AestheticDialogs library, which no registry serves here: how a dialog's window
// enters and leaves, mapped to the platform's window animation styles (NONE turns animation off).
package com.thecode.aestheticdialogs

enum class DialogAnimation {
    DEFAULT,
    FADE,
    SLIDE_UP,
    NONE
}
