package com.zalnovan.zalnovan.ui.util

import android.content.Context
import android.util.Size
import androidx.preference.PreferenceManager
import com.zalnovan.zalnovan.R

/**
 * The stream settings chosen on the RTMP settings screen (xml/preferences), read when this is
 * built, with that screen's defaults. The list preferences store Strings, the video bitrate seek
 * bar an Int in kbps, the switches Booleans.
 */
class Configuration(context: Context) {
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    private val resources = context.resources

    private fun string(key: Int, default: String) = prefs.getString(resources.getString(key), default)!!

    private fun boolean(key: Int) = prefs.getBoolean(resources.getString(key), false)

    val video = Video()
    val audio = Audio()

    inner class Video {
        val resolution: Size = Size.parseSize(string(R.string.video_resolution_key, "1280x720"))
        val fps = string(R.string.video_fps_key, "30").toInt()

        /** In bits per second, as RtmpCamera2.prepareVideo expects. */
        val videoBitrate = prefs.getInt(resources.getString(R.string.video_bitrate_key), 2500) * 1000

        /** "Portrait" or "LandScape". */
        val orientation = string(R.string.screen_orientation_key, "Portrait")

        override fun toString() = "Video($resolution, $fps fps, $videoBitrate bps, $orientation)"
    }

    inner class Audio {
        /** In bits per second. */
        val audioBitrate = string(R.string.audio_bitrate_key, "128000").toInt()
        val sampleRate = string(R.string.audio_sample_rate_key, "44100").toInt()

        /** True for two channels (stereo). */
        val channel = string(R.string.audio_number_of_channels_key, "2") == "2"
        val enableEchoCanceler = boolean(R.string.audio_enable_echo_canceler_key)
        val enableNoiseSuppressor = boolean(R.string.audio_enable_noise_suppressor_key)

        override fun toString() =
            "Audio($audioBitrate bps, $sampleRate Hz, stereo $channel, $enableEchoCanceler, $enableNoiseSuppressor)"
    }
}
