// Stand-in for the AestheticDialogs library, which no registry serves here: the kind of message a
// dialog shows (it picks the dialog's icon).
package com.thecode.aestheticdialogs

enum class DialogType {
    SUCCESS,
    ERROR,
    INFO
}
