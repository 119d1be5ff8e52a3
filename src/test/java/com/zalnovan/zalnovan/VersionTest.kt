/*
 * Checks whether the app asks for an update, depending on the version the server reports. The
 * class setup restarts the shared server at version 2. The second test swaps in version 1 and puts
 * version 2 back afterwards. Each test signs in and then looks at Robolectric's latest alert
 * dialog.
 */
package com.zalnovan.zalnovan

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.zalnovan.zalnovan.buisness.domain.util.ApiResult
import com.zalnovan.zalnovan.ui.MainViewModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class VersionTest : AppTest() {

    companion object {
        /** The server reports version 2, newer than the app's 1. */
        @BeforeClass
        @JvmStatic
        fun startNewerServer() {
            server.stop()
            startServer("2")
        }
    }

    /** Job 6: at MainActivity's start a newer server version shows the update dialog. */
    @Test
    fun newerServerVersionShowsTheUpdateDialog() {
        val main = signIn()
        // The dialog appears some time after sign-in, so the test polls for it instead of checking
        // once.
        waitFor("the update dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("بروزرسانی", dialog.title)
        assertEquals(" لطفا جهت عملکرد بهتر، برنامه را به نسخه جدیدتر بروزرسانی بفرمایید", dialog.message)
        // The dialog's decor view is drawn into a bitmap of its own size and saved as a PNG.
        val root = ShadowAlertDialog.getLatestAlertDialog().window!!.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screenshots/update-dialog.png").apply { parentFile!!.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Only a strictly newer version asks: the app's own version shows no dialog. */
    @Test
    fun sameVersionShowsNoDialog() {
        server.stop()
        startServer("1")
        try {
            val main = signIn()
            val versions = ViewModelProvider(main)[MainViewModel::class.java].versionStateFlow
            waitFor("the version answer") { versions.value.status == ApiResult.Status.SUCCESS }
            // This runs any work still queued on the main Looper, so a dialog posted after the
            // answer would exist before the null check.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("1", versions.value.data!!.version)
            assertNull(ShadowAlertDialog.getLatestAlertDialog())
        } finally {
            // This runs even when an assertion fails, because the class setup that chose version 2
            // runs only once.
            server.stop()
            startServer("2")
        }
    }
}
