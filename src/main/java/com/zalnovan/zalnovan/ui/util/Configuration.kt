package com.zalnovan.zalnovan.ui.util

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.util.Size
import androidx.preference.PreferenceManager
import com.zalnovan.zalnovan.R

/**
 * Streaming settings as chosen on the RTMP settings screen (xml/preferences). Values are read from
 * the default shared preferences on every access, so a Configuration built before the settings
 * screen was opened still sees the latest choices.
 *
 * Stored types (what xml/preferences.xml must write under each key):
 * - video_resolution_key: ListPreference, String "WIDTHxHEIGHT" (Size.toString form), e.g. "1280x720"
 * - video_fps_key: ListPreference, String frames per second, e.g. "30"
 * - video_bitrate_key: SeekBarPreference, Int kilobits per second, e.g. 2500
 * - screen_orientation_key: ListPreference, String "Portrait" or "LandScape"
 * - audio_bitrate_key: ListPreference, String bits per second, e.g. "128000"
 * - audio_sample_rate_key: ListPreference, String Hz, e.g. "44100"
 * - audio_number_of_channels_key: ListPreference, String "1" (mono) or "2" (stereo)
 * - audio_enable_echo_canceler_key, audio_enable_noise_suppressor_key: SwitchPreference, Boolean
 *
 * Numbers are also accepted when stored as the other of Int/String, and a bitrate below 10000 is
 * taken as kilobits per second, so a mismatch in the preference widget does not crash the stream
 * screen. A missing or unparsable value falls back to the default.
 */
class Configuration(context: Context) {
    private val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
    private val resources = context.resources
    val video = Video(sharedPref, resources)
    val audio = Audio(sharedPref, resources)

    class Video(private val sharedPref: SharedPreferences, private val resources: Resources) {

        val resolution: Size
            get() {
                val res = sharedPref.stringValue(resources.getString(R.string.video_resolution_key))
                    ?: return DEFAULT_RESOLUTION
                val resArray = res.lowercase().split("x")
                val width = resArray.getOrNull(0)?.trim()?.toIntOrNull()
                val height = resArray.getOrNull(1)?.trim()?.toIntOrNull()
                return if (resArray.size == 2 && width != null && height != null) {
                    Size(width, height)
                } else {
                    DEFAULT_RESOLUTION
                }
            }

        val fps: Int
            get() = sharedPref.intValue(resources.getString(R.string.video_fps_key), DEFAULT_FPS)

        /**
         * In bits per second, as RtmpCamera2.prepareVideo expects.
         */
        val videobitrate: Int
            get() = sharedPref.intValue(
                resources.getString(R.string.video_bitrate_key),
                DEFAULT_VIDEO_BITRATE_KBPS
            ).toBitsPerSecond()

        /**
         * "LandScape" or "Portrait"; RtmpFragment only checks for "LandScape".
         */
        val orientation: String
            get() = sharedPref.stringValue(resources.getString(R.string.screen_orientation_key))
                ?: DEFAULT_ORIENTATION

        override fun toString(): String =
            "Video(resolution=$resolution, fps=$fps, videobitrate=$videobitrate, orientation=$orientation)"
    }

    class Audio(private val sharedPref: SharedPreferences, private val resources: Resources) {

        /**
         * In bits per second, as RtmpCamera2.prepareAudio expects.
         */
        val audiBitrate: Int
            get() = sharedPref.intValue(
                resources.getString(R.string.audio_bitrate_key),
                DEFAULT_AUDIO_BITRATE
            ).toBitsPerSecond()

        val sampleRate: Int
            get() = sharedPref.intValue(
                resources.getString(R.string.audio_sample_rate_key),
                DEFAULT_SAMPLE_RATE
            )

        /**
         * True for stereo (two channels), false for mono.
         */
        val channel: Boolean
            get() {
                val key = resources.getString(R.string.audio_number_of_channels_key)
                // A switch storing "stereo on/off" is accepted as well as a channel count.
                val stored = sharedPref.all[key]
                if (stored is Boolean) return stored
                return sharedPref.intValue(key, DEFAULT_NUMBER_OF_CHANNELS) >= 2
            }

        val enableEchoCanceler: Boolean
            get() = sharedPref.booleanValue(
                resources.getString(R.string.audio_enable_echo_canceler_key),
                false
            )

        val enableNoiseSuppressor: Boolean
            get() = sharedPref.booleanValue(
                resources.getString(R.string.audio_enable_noise_suppressor_key),
                false
            )

        override fun toString(): String =
            "Audio(audiBitrate=$audiBitrate, sampleRate=$sampleRate, channel=$channel, " +
                    "enableEchoCanceler=$enableEchoCanceler, enableNoiseSuppressor=$enableNoiseSuppressor)"
    }

    companion object {
        private val DEFAULT_RESOLUTION = Size(1280, 720)
        private const val DEFAULT_FPS = 30
        private const val DEFAULT_VIDEO_BITRATE_KBPS = 2500
        private const val DEFAULT_ORIENTATION = "Portrait"
        private const val DEFAULT_AUDIO_BITRATE = 128000
        private const val DEFAULT_SAMPLE_RATE = 44100
        private const val DEFAULT_NUMBER_OF_CHANNELS = 2
    }
}

/**
 * Bitrates below this are kilobits per second; 10000 bps is far below any usable bitrate.
 */
private const val KBPS_LIMIT = 10000

private fun Int.toBitsPerSecond(): Int = if (this in 1 until KBPS_LIMIT) this * 1000 else this

private fun SharedPreferences.stringValue(key: String): String? =
    when (val value = all[key]) {
        null -> null
        is String -> value.takeIf { it.isNotBlank() }
        else -> value.toString()
    }

private fun SharedPreferences.intValue(key: String, default: Int): Int =
    when (val value = all[key]) {
        is Int -> value
        is Long -> value.toInt()
        is Float -> value.toInt()
        is String -> value.trim().toIntOrNull() ?: default
        else -> default
    }

private fun SharedPreferences.booleanValue(key: String, default: Boolean): Boolean =
    when (val value = all[key]) {
        is Boolean -> value
        is String -> value.toBooleanStrictOrNull() ?: default
        else -> default
    }
