/*
 * Drives the signed-in app's account tab and profile screen under Robolectric and checks them
 * against the server. Each test first sets server state through api with the session's own token.
 * It then opens the screen through the bottom navigation, reaching the profile through the account
 * list's first row, and waits for the values that load asynchronously. After acting on the views,
 * it reads the server again to see what was saved. Sign-in, polling, fragment lookup and activity
 * hand-over come from AppTest.
 */
package com.zalnovan.zalnovan

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalnovan.zalnovan.databinding.AccountFragmentBinding
import com.zalnovan.zalnovan.databinding.FragmentProfileBinding
import com.zalnovan.zalnovan.ui.MainActivity
import com.zalnovan.zalnovan.ui.auth.AuthActivity
import com.zalnovan.zalnovan.ui.main.account.AccountFragment
import com.zalnovan.zalnovan.ui.main.account.profile.ProfileFragment
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class AccountTest : AppTest() {

    /**
     * Each !! throws if the session holds no token, so this is only usable once signIn has
     * produced MainActivity. The token goes out unprefixed as the Authorization header.
     */
    private val MainActivity.token get() = sessionManager.state.value!!.authToken!!.token!!

    /** Calls the server's API as the signed-in user; returns the JSON answer. */
    private fun api(token: String, method: String, path: String, json: String? = null): JSONObject {
        // The path is joined under app/v2/ of the server's base URL, so "profile" reaches baseUrl
        // + app/v2/profile.
        val c = URL(server.baseUrl() + "app/v2/" + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", token)
        if (json != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            // doOutput has to be set before the body stream is opened. A call without a body sends
            // no Content-Type.
            c.outputStream.use { it.write(json.toByteArray()) }
        }
        // HttpURLConnection's inputStream throws on an error status, so this helper only serves
        // calls expected to succeed, and the answer must be a JSON object.
        return JSONObject(c.inputStream.bufferedReader().readText())
    }

    /** Opens the account tab through the bottom navigation. */
    private fun MainActivity.account(): AccountFragmentBinding {
        // Setting selectedItemId acts as a tap on the account item. The fragment only appears
        // after the main looper runs, hence the wait.
        view<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_account
        waitFor("the account screen") { shown() is AccountFragment }
        return AccountFragmentBinding.bind(shown()!!.requireView())
    }

    private fun AccountFragmentBinding.clickItem(position: Int) {
        // RecyclerView creates holders only after a layout pass with data, so the holder stays
        // null until then.
        waitFor("menu row $position") { accountRv.findViewHolderForAdapterPosition(position) != null }
        accountRv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun MainActivity.profile(): FragmentProfileBinding {
        account().clickItem(0)
        waitFor("the profile screen") { shown() is ProfileFragment }
        return FragmentProfileBinding.bind(shown()!!.requireView())
    }

    /** Saves the dialog's window as target/screenshots/NAME.png. */
    private fun screenshot(dialog: Dialog, name: String) {
        shadowOf(Looper.getMainLooper()).idle()
        val root = dialog.window!!.decorView
        // createBitmap rejects a zero width or height, so a window that has not been laid out
        // still yields a 1x1 image.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Unlike the activity overload, this one does not create target/screenshots, so it relies
        // on an earlier screenshot having made the folder.
        File("target/screenshots/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Job 16: counts and balance from the server; a help link opens the browser; log out after confirming. */
    @Test
    fun accountShowsCountsOpensHelpAndLogsOut() {
        val main = signIn()
        api(main.token, "POST", "programs", """{"name":"Morning show","plan":1}""")
        api(main.token, "POST", "programs", """{"name":"Evening show","plan":2}""")
        api(main.token, "POST", "destinations",
            """{"name":"Tube","type":1,"information":{"stream_url":"rtmp://a.example/live","stream_key":"k"}}""")
        val profile = api(main.token, "GET", "profile")
        val account = main.account()
        val programs = profile.getInt("programs_count").toString()
        // The screen loads the profile asynchronously, so the program count is polled. The
        // destination count and balance are then compared once against the same profile answer.
        waitFor("the counts") { account.tvCount.text.toString() == programs }
        assertEquals(profile.getInt("destinations_count").toString(), account.desCount.text.toString())
        assertEquals(profile.getJSONArray("wallets").getJSONObject(0).getInt("balance").toString(),
            account.ballance.text.toString())
        screenshot(main, "account")

        account.clickItem(1) // "آموزش"
        // Row 1 starts a view intent instead of a screen. nextStartedActivity also consumes that
        // intent, so the peek after logout sees only newer starts.
        val browser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(Uri.parse("https://www.company.example/docs"), browser.data)

        account.clickItem(5) // "خروج"
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        screenshot(dialog, "account-logout-dialog")
        // Cancelling must keep the token and start no activity, as the next two asserts check.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.sessionManager.state.value!!.authToken != null)
        assertNull(shadowOf(main).peekNextStartedActivity())

        account.clickItem(5)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The sign-in activity, finished but left resumed by Robolectric, also starts MainActivity
        // while the session still has its token; the last start is the one that counts.
        waitFor("the session to end") { main.sessionManager.state.value!!.authToken == null }
        // next waits for the AuthActivity intent, starts it, and closes main's controller because
        // logout left main finishing.
        next<AuthActivity>(main)
        assertTrue(main.isFinishing)
    }

    /** Job 17: the profile shows the server's values; edits are saved on the server. */
    @Test
    fun profileShowsAndSavesNameAndEmail() {
        val main = signIn()
        // Values are set on the server before the screen opens, so the form can only show them by
        // loading the profile.
        api(main.token, "PUT", "profile", """{"first_name":"Sara","last_name":"Ahmadi","email":"sara@a.example"}""")
        val form = main.profile()
        waitFor("the profile values") { form.profileNameTextField.editText!!.text.toString() == "Sara" }
        assertEquals("Ahmadi", form.profileLasNameTextField.editText!!.text.toString())
        assertEquals("sara@a.example", form.profileEmailTextField.editText!!.text.toString())
        screenshot(main, "profile")

        form.profileNameTextField.type("Mina")
        form.profileLasNameTextField.type("Karimi")
        form.profileEmailTextField.type("mina@k.example")
        form.editProfileButton.performClick()
        // A successful save returns to the account screen, and only then is the server read back.
        waitFor("back on the account screen") { main.shown() is AccountFragment }
        val saved = api(main.token, "GET", "profile")
        assertEquals("Mina", saved.getString("first_name"))
        assertEquals("Karimi", saved.getString("last_name"))
        assertEquals("mina@k.example", saved.getString("email"))
    }

    /** Job 17 error path: the server's 422 message is shown and nothing is saved. */
    @Test
    fun profileShowsServerMessageForInvalidEmail() {
        val main = signIn()
        // Empty last name and email are stored so that the form's handling of missing values can
        // be checked.
        api(main.token, "PUT", "profile", """{"first_name":"Ali","last_name":"","email":""}""")
        val form = main.profile()
        waitFor("the profile values") { form.profileNameTextField.editText!!.text.toString() == "Ali" }
        // Fields the server holds no value for are shown empty.
        assertEquals("", form.profileEmailTextField.editText!!.text.toString())
        form.profileEmailTextField.type("not-an-email")
        form.editProfileButton.performClick()
        waitFor("the server's message") {
            // The toast text is the server's 422 validation message.
            ShadowToast.showedToast("The email must be a valid email address.")
        }
        assertTrue(main.shown() is ProfileFragment)
        screenshot(main, "profile-invalid-email")
        // The server still holds the earlier first name, so the rejected request stored nothing.
        assertEquals("Ali", api(main.token, "GET", "profile").getString("first_name"))
    }
}
