package com.zalnovan.zalnovan

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.preference.ListPreference
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.pedro.rtplibrary.rtmp.RtmpCamera2
import com.zalnovan.zalnovan.databinding.FragmentRtmpBinding
import com.zalnovan.zalnovan.databinding.ProgramFragmentBinding
import com.zalnovan.zalnovan.databinding.ProgramListItemBinding
import com.zalnovan.zalnovan.ui.MainActivity
import com.zalnovan.zalnovan.ui.main.program.ProgramFragment
import com.zalnovan.zalnovan.ui.rtmp.RtmpFragment
import com.zalnovan.zalnovan.ui.rtmp.setting.RtmpSettingsFragment
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class RtmpTest : AppTest() {

    /** Calls the stand-in server as the password user; returns the JSON answer (null when empty). */
    private fun api(method: String, path: String, json: String? = null): JsonElement? {
        val login = if (path == "login") null else api("POST", "login", """{"cellphone":"$PHONE","password":"$PASSWORD"}""")
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        login?.let { c.setRequestProperty("Authorization", "Bearer " + it.asJsonObject["token"].asString) }
        if (json != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(json.toByteArray()) }
        }
        assertTrue("$method $path -> ${c.responseCode}", c.responseCode < 300)
        val text = c.inputStream.use { it.readBytes().decodeToString() }
        return if (text.isBlank()) null else JsonParser.parseString(text)
    }

    private fun newProgram(): Int = api("POST", "programs", """{"name":"Evening show"}""")!!.asJsonObject["id"].asInt

    private fun newDestination(name: String): Int = api(
        "POST", "destinations",
        """{"name":"$name","type":4,"information":{"stream_url":"rtmp://a.example/live2","stream_key":"k"}}"""
    )!!.asJsonObject["id"].asInt

    /** Destination ids the server holds as active on the program. */
    private fun activeOn(program: Int): List<Int> =
        api("GET", "programs/$program/destinations")!!.asJsonArray.map { it.asJsonObject["destination_id"].asInt }

    /** The row at [position] once laid out (the whole window is laid out again first). */
    private fun RecyclerView.holder(position: Int): RecyclerView.ViewHolder? {
        val root = rootView
        val spec = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        root.measure(spec(root.width), spec(root.height))
        root.layout(0, 0, root.width, root.height)
        return findViewHolderForAdapterPosition(position)
    }

    /** Signs in and shows the programs list once its newest row is laid out. */
    private fun programs(): Pair<MainActivity, RecyclerView> {
        val main = signIn()
        waitFor("the programs list") { main.shown() is ProgramFragment }
        val list = ProgramFragmentBinding.bind(main.shown()!!.requireView()).recyclerView
        waitFor("a program row") { list.holder(0) != null }
        return main to list
    }

    private fun RecyclerView.play() = ProgramListItemBinding.bind(holder(0)!!.itemView).goToRtmpFragment.performClick()

    /** Presses the play button of the newest program, camera and microphone granted. */
    private fun openCamera(): Pair<MainActivity, RtmpFragment> {
        val (main, list) = programs()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        list.play()
        waitFor("the camera screen") { main.shown() is RtmpFragment }
        return main to main.shown() as RtmpFragment
    }

    /** Opens the camera for a new program and starts the stream. */
    private fun live(): Pair<RtmpFragment, FragmentRtmpBinding> {
        newProgram()
        val (_, rtmp) = openCamera()
        val b = FragmentRtmpBinding.bind(rtmp.requireView())
        b.bStartStop.performClick()
        waitFor("the stream to start") { rtmp.camera.isStreaming && b.liveLabel.isShown }
        return rtmp to b
    }

    private val RtmpFragment.camera: RtmpCamera2
        get() = RtmpFragment::class.java.getDeclaredField("rtmpCamera").also { it.isAccessible = true }.get(this) as RtmpCamera2

    private fun RtmpCamera2.url(): String? =
        RtmpCamera2::class.java.getDeclaredField("url").also { it.isAccessible = true }.get(this) as String?

    private fun View.iconRes(): Int = shadowOf((this as MaterialButton).icon).createdFromResId

    /** Job 10: go live on the program's URL + key, mute, switch camera, then pick destinations. */
    @Test
    fun goesLiveAndPicksDestinations() {
        val program = newProgram()
        val listed = newDestination("Listed one")
        val picked = newDestination("Picked one")
        api("POST", "programs/$program/destinations", """{"destination":"$listed"}""")
        val (main, rtmp) = openCamera()
        val b = FragmentRtmpBinding.bind(rtmp.requireView())
        screenshot(main, "rtmp-camera")

        b.bStartStop.performClick()
        val key = api("GET", "programs/$program")!!.asJsonObject["stream_key"].asString
        waitFor("the elapsed time") { b.liveLabel.isShown && b.liveLabel.text.contains(Regex("00:0[1-9]$")) }
        assertTrue(rtmp.camera.isStreaming)
        assertEquals("rtmp://127.0.0.1/live/$key", rtmp.camera.url())
        assertEquals(R.drawable.ic_baseline_stop_24, b.bStartStop.iconRes())
        assertEquals("توقف پخش", b.bStartStop.text.toString())

        b.micButton.performClick()
        assertTrue(rtmp.camera.isAudioMuted)
        assertEquals(R.drawable.ic_mic_off, b.micButton.iconRes())
        b.switchCamera.performClick()
        assertTrue(rtmp.camera.isFrontCamera)

        // Newest first: the picked destination, then the one already active on the program.
        val cards = b.rtmpRecyclerView
        fun card(i: Int) = cards.holder(i)!!.itemView.findViewById<MaterialCardView>(R.id.cardView4)
        waitFor("the destinations, the active one marked") { cards.holder(1) != null && card(1).strokeWidth == 3 }
        assertEquals(0, card(0).strokeWidth)
        screenshot(main, "rtmp-live")

        card(0).performClick()
        waitFor("the picked destination to be marked") { card(0).strokeWidth == 3 }
        assertEquals(listOf(listed, picked), activeOn(program).sorted())
        card(0).performClick()
        waitFor("the picked destination to be unmarked") { card(0).strokeWidth == 0 }
        assertEquals(listOf(listed), activeOn(program))
        // Picked again, then the other one dropped: each tap acts on its own card only.
        card(0).performClick()
        waitFor("the picked destination to be marked again") { card(0).strokeWidth == 3 }
        card(1).performClick()
        waitFor("the listed destination to be unmarked") { card(1).strokeWidth == 0 }
        assertEquals(3, card(0).strokeWidth)
        assertEquals(listOf(picked), activeOn(program))
    }

    /** Job 10: a failed connection keeps the stream up for the camera's retries; once they run out it stops. */
    @Test
    fun failedConnectionsRetryUntilTheRetriesRunOut() {
        val (rtmp, b) = live()
        rtmp.onConnectionFailedRtmp("timeout")
        waitFor("the reconnect message") { b.stateConnectionTv.text.toString() == "در حال برقراری ارتباط,لطفا اینترنت خود را بررسی نمایید" }
        assertTrue(rtmp.camera.isStreaming)
        repeat(10) { rtmp.onConnectionFailedRtmp("timeout") } // the ten retries set up, the last one refused
        waitFor("the stream to stop") { !rtmp.camera.isStreaming && !b.liveLabel.isShown }
        assertEquals(R.drawable.ic_baseline_fiber_manual_record_24, b.bStartStop.iconRes())
        assertTrue(b.settingFab.isEnabled)
    }

    /** Job 10: the library's report of a dropped connection, from its own thread, resets the screen. */
    @Test
    fun droppedConnectionFromTheLibrarysThreadResetsTheScreen() {
        val (rtmp, b) = live()
        assertTrue(!b.settingFab.isEnabled)
        var failure: Throwable? = null
        thread { runCatching { rtmp.camera.stopStream() }.onFailure { failure = it } }.join()
        assertEquals(null, failure)
        waitFor("the screen to reset") { b.settingFab.isEnabled && !b.liveLabel.isShown }
        assertEquals(R.drawable.ic_baseline_fiber_manual_record_24, b.bStartStop.iconRes())
    }

    /** Without camera and microphone the play button asks for them instead of opening the camera. */
    @Test
    fun asksForCameraAndMicrophoneFirst() {
        newProgram()
        val (main, list) = programs()
        list.play()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            setOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
            shadowOf(main).lastRequestedPermission.requestedPermissions.toSet()
        )
        assertTrue(main.shown() is ProgramFragment)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        list.play()
        waitFor("the camera screen") { main.shown() is RtmpFragment }
    }

    /**
     * Stopping: a second tap on record stops the stream, after which the settings can be opened;
     * going back while streaming stops it too, and back again leaves. Nothing left running touches
     * the screen once gone.
     */
    @Test
    fun stopsTheStream() = withoutCrashes {
        newProgram()
        val (main, rtmp) = openCamera()
        var b = FragmentRtmpBinding.bind(rtmp.requireView())
        b.bStartStop.performClick()
        waitFor("the stream to start") { b.liveLabel.isShown }
        b.bStartStop.performClick()
        waitFor("the stream to stop") { !rtmp.camera.isStreaming && !b.liveLabel.isShown }
        assertEquals(R.drawable.ic_baseline_fiber_manual_record_24, b.bStartStop.iconRes())
        assertTrue(b.settingFab.isEnabled)
        b.settingFab.performClick()
        waitFor("the stream settings") { main.shown() is RtmpSettingsFragment }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)) // the camera screen's timers run out

        main.onBackPressedDispatcher.onBackPressed()
        waitFor("the camera screen") { main.shown() is RtmpFragment }
        b = FragmentRtmpBinding.bind(rtmp.requireView())
        b.bStartStop.performClick()
        waitFor("the stream to start again") { rtmp.camera.isStreaming && b.liveLabel.isShown }
        val camera = rtmp.camera
        main.onBackPressedDispatcher.onBackPressed()
        waitFor("the stream to stop") { !camera.isStreaming && !b.liveLabel.isShown }
        assertTrue(main.shown() is RtmpFragment)
        main.onBackPressedDispatcher.onBackPressed()
        waitFor("the programs list") { main.shown() is ProgramFragment }
        val later = System.currentTimeMillis() + 1500 // the elapsed-time clock ticks each second
        waitFor("the clock to tick") { System.currentTimeMillis() > later }
        screenshot(main, "rtmp-back")
    }

    /** Runs [block], failing on any exception the main thread's loop reported as uncaught meanwhile. */
    private fun withoutCrashes(block: () -> Unit) {
        val thread = Thread.currentThread()
        val before = thread.uncaughtExceptionHandler
        val crashes = mutableListOf<Throwable>()
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes += e }
        try { block() } finally { thread.uncaughtExceptionHandler = before }
        assertEquals(listOf<Throwable>(), crashes)
    }

    /** Job 11: the camera's sizes are offered; a chosen resolution and fps are used when going live. */
    @Test
    fun settingsAreUsedWhenGoingLive() {
        newProgram()
        newDestination("Some destination")
        val (main, rtmp) = openCamera()
        FragmentRtmpBinding.bind(rtmp.requireView()).settingFab.performClick()
        waitFor("the stream settings") { main.shown() is RtmpSettingsFragment }
        val settings = main.shown() as RtmpSettingsFragment
        val resolution = settings.findPreference<ListPreference>(main.getString(R.string.video_resolution_key))!!
        assertEquals(listOf("1920x1080", "1280x720", "640x480", "320x240"), resolution.entries.map { it.toString() })
        assertEquals("1280x720", resolution.value)
        screenshot(main, "rtmp-settings")
        pick(resolution, "640x480")
        pick(settings.findPreference(main.getString(R.string.video_fps_key))!!, "24")
        assertEquals("640x480", resolution.summary)

        main.onBackPressedDispatcher.onBackPressed()
        waitFor("the camera screen") { main.shown() is RtmpFragment }
        val b = FragmentRtmpBinding.bind(rtmp.requireView())
        b.bStartStop.performClick()
        waitFor("the stream to start") { rtmp.camera.isStreaming && b.liveLabel.isShown }
        assertEquals(listOf(640, 480, 24), rtmp.camera.run { listOf(width, height, fps) })
        // The destinations are still offered after a visit to the settings.
        waitFor("the destinations to pick from") { b.rtmpRecyclerView.holder(0) != null }
    }

    /** Opens the list preference's dialog and taps the entry [value], as a user picks it. */
    private fun pick(preference: ListPreference, value: String) {
        preference.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val index = preference.findIndexOfValue(value)
        dialog.listView.performItemClick(null, index, index.toLong())
        waitFor("$value to be chosen") { preference.value == value && !dialog.isShowing }
    }
}
