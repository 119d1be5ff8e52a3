// Stand-in for the CameraHelper of the rtmp-rtsp-stream-client library, which no registry serves
// here: the rotation to encode camera frames with, derived from the default display's rotation.
package com.pedro.encoder.input.video

import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display
import android.view.Surface

object CameraHelper {

    /** 90 in natural portrait, 0 turned left, 270 upside down, 180 turned right. */
    @JvmStatic
    fun getCameraOrientation(context: Context): Int {
        val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager
        val rotation = displayManager?.getDisplay(Display.DEFAULT_DISPLAY)?.rotation
            ?: Surface.ROTATION_0
        return when (rotation) {
            Surface.ROTATION_90 -> 0
            Surface.ROTATION_180 -> 270
            Surface.ROTATION_270 -> 180
            else -> 90
        }
    }
}
