// Stand-in for the BitrateAdapter of the rtmp-rtsp-stream-client library, which no registry serves
// here: fed the measured bitrate, it lowers the video bitrate when the link falls behind and
// raises it back towards the maximum when it keeps up, telling the Listener each new value.
package com.pedro.rtplibrary.util

class BitrateAdapter(private val listener: Listener) {

    fun interface Listener {
        fun onBitrateAdapted(bitrate: Int)
    }

    private var maxBitrate = 0
    private var currentBitrate = 0

    /** The highest video bitrate (bits per second) to ask for; adapting starts from it. */
    fun setMaxBitrate(bitrate: Int) {
        maxBitrate = bitrate
        currentBitrate = bitrate
    }

    /** Takes one measured bitrate (bits per second) and reports a new target if it changes. */
    fun adaptBitrate(actualBitrate: Long) {
        if (maxBitrate <= 0) return
        val next = if (actualBitrate < currentBitrate * 9L / 10L) {
            currentBitrate * 8L / 10L
        } else {
            minOf(maxBitrate.toLong(), currentBitrate * 11L / 10L)
        }
        val target = next.toInt().coerceAtLeast(maxBitrate / 10)
        if (target != currentBitrate) {
            currentBitrate = target
            listener.onBitrateAdapted(target)
        }
    }
}
