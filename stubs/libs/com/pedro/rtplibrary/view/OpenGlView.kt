// Stand-in for the OpenGlView of the rtmp-rtsp-stream-client library, which no registry serves
// here: a plain SurfaceView that inflates from XML, for the camera preview's surface.
package com.pedro.rtplibrary.view

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView

class OpenGlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SurfaceView(context, attrs)
