/*
 * Builds the settings screen from an XML preference resource. It then fills the resolution list
 * with the camera sizes passed in the navigation arguments. If no resolution has been stored yet,
 * it sets one.
 */
package com.zalnovan.zalnovan.ui.rtmp.setting

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import com.zalnovan.zalnovan.R
import timber.log.Timber

class RtmpSettingsFragment: PreferenceFragmentCompat() {
    private val args:RtmpSettingsFragmentArgs by navArgs()
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)
        inflatesPreferences()
    }
    private fun inflatesPreferences(){
        val resolutionPreference = findPreference<ListPreference>(getString(R.string.video_resolution_key))
        resolutionPreference?.let {
            // Each Size is turned into its "widthxheight" text, such as 1920x1080, and used as
            // both label and stored value, so the saved value equals the shown text.
            val resolution = args.size.cameraSize.map {
                Timber.d(it.toString())
                it.toString()
            }.toTypedArray()
            it.entryValues = resolution
            it.entries = resolution
            // A null value means nothing has been saved; the default is assigned whether or not it
            // appears among the listed sizes.
            if (resolutionPreference.value == null){
                resolutionPreference.value = "1280x720"
            }
        }
    }

}
