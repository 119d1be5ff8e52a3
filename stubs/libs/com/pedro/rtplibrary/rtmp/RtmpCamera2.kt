// Stand-in for the RtmpCamera2 of the rtmp-rtsp-stream-client library, which no registry serves
// here. There is no camera, encoder or network behind it: preview and encoder preparation always
// succeed, and a stream "connects" when its url starts with rtmp:// or rtmps://.
//
// Callbacks to the ConnectCheckerRtmp: startStream and a retry post onConnectionStartedRtmp and
// then onConnectionSuccessRtmp (or onConnectionFailedRtmp) to the main Looper, so they arrive later,
// as from a real connection. stopStream reports onDisconnectRtmp at once, on the calling thread,
// and only if a stream was running; it also drops any connection callbacks or retry still pending.
// isStreaming is true from startStream until stopStream, also after a failed connection (the
// encoders keep running, which is what reTry reconnects with).
package com.pedro.rtplibrary.rtmp

import android.os.Handler
import android.os.Looper
import android.util.Size
import com.pedro.rtmp.utils.ConnectCheckerRtmp
import com.pedro.rtplibrary.view.OpenGlView

class RtmpCamera2(
    private val openGlView: OpenGlView,
    private val connectChecker: ConnectCheckerRtmp
) {
    private val handler = Handler(Looper.getMainLooper())
    // Bumped by every connection attempt and by stopStream, so stale posted callbacks are dropped.
    private var connection = 0
    private var url: String? = null
    private var reTries = 0
    private var reTriesLeft = 0

    var isStreaming: Boolean = false
        private set
    var isOnPreview: Boolean = false
        private set
    var isAudioMuted: Boolean = false
        private set
    var isFrontCamera: Boolean = false
        private set

    /** Always false: this stand-in does not record to files. */
    val isRecording: Boolean
        get() = false

    /** The video bitrate in bits per second, from prepareVideo or setVideoBitrateOnFly. */
    var bitrate: Int = 0
        private set

    var width: Int = 0
        private set
    var height: Int = 0
        private set
    var fps: Int = 0
        private set

    /** The back camera's preview sizes, largest first. */
    val resolutionsBack: List<Size>
        get() = listOf(Size(1920, 1080), Size(1280, 720), Size(640, 480), Size(320, 240))

    fun startPreview() {
        isOnPreview = true
    }

    fun stopPreview() {
        isOnPreview = false
    }

    fun switchCamera() {
        isFrontCamera = !isFrontCamera
    }

    fun prepareVideo(width: Int, height: Int, fps: Int, bitrate: Int, rotation: Int): Boolean {
        this.width = width
        this.height = height
        this.fps = fps
        this.bitrate = bitrate
        return true
    }

    fun prepareAudio(
        bitrate: Int,
        sampleRate: Int,
        isStereo: Boolean,
        echoCanceler: Boolean,
        noiseSuppressor: Boolean
    ): Boolean {
        return true
    }

    fun disableAudio() {
        isAudioMuted = true
    }

    fun enableAudio() {
        isAudioMuted = false
    }

    fun setVideoBitrateOnFly(bitrate: Int) {
        this.bitrate = bitrate
    }

    /** How many times reTry may reconnect; a successful connection restores the count. */
    fun setReTries(reTries: Int) {
        this.reTries = reTries
        this.reTriesLeft = reTries
    }

    fun startStream(url: String) {
        this.url = url
        isStreaming = true
        connect(url)
    }

    /**
     * Reconnects to the last url after [delay] ms while streaming and retries are left; returns
     * whether a reconnect was scheduled. The reason is not looked at.
     */
    @Suppress("UNUSED_PARAMETER")
    fun reTry(delay: Long, reason: String): Boolean {
        val target = url
        if (!isStreaming || target == null || reTriesLeft <= 0) return false
        reTriesLeft--
        val attempt = ++connection
        handler.postDelayed({ if (attempt == connection && isStreaming) connect(target) }, delay)
        return true
    }

    fun stopStream() {
        connection++
        handler.removeCallbacksAndMessages(null)
        if (!isStreaming) return
        isStreaming = false
        connectChecker.onDisconnectRtmp()
    }

    fun stopRecord() {}

    private fun connect(url: String) {
        val attempt = ++connection
        handler.post started@{
            if (attempt != connection) return@started
            connectChecker.onConnectionStartedRtmp(url)
            handler.post outcome@{
                if (attempt != connection) return@outcome
                val scheme = url.substringBefore("://", "").lowercase()
                if (scheme == "rtmp" || scheme == "rtmps") {
                    reTriesLeft = reTries
                    connectChecker.onConnectionSuccessRtmp()
                } else {
                    connectChecker.onConnectionFailedRtmp("Unsupported url, expected rtmp:// or rtmps://: $url")
                }
            }
        }
    }
}
