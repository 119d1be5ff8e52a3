/*
 * Exercises the destinations tab: the paged list, the platform grid and its add forms, the details
 * and Instagram screens, deletion, and DestinationPagingSource on its own. Before each test the
 * password user signs in over HTTP and every server destination is deleted. Tests then seed data
 * with addOnServer and check results with serverDestinations, both built on call with the stored
 * token. Tests proving nothing was sent run inside viaRelay and inspect the request lines the
 * relay saw.
 */
package com.zalnovan.zalnovan

import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.paging.PagingSource
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zalnovan.zalnovan.buisness.datasource.network.destinations.DestinationPagingSource
import com.zalnovan.zalnovan.databinding.DestinationFragmentBinding
import com.zalnovan.zalnovan.databinding.FragmentAddDestinationBinding
import com.zalnovan.zalnovan.databinding.FragmentDestinationDetailsBinding
import com.zalnovan.zalnovan.databinding.FragmentLogoDestinationBinding
import com.zalnovan.zalnovan.databinding.FragmentUpdateInstagramBinding
import com.zalnovan.zalnovan.databinding.InstagramFragmentBinding
import com.zalnovan.zalnovan.ui.MainActivity
import com.zalnovan.zalnovan.ui.main.destination.DestinationDetailsFragment
import com.zalnovan.zalnovan.ui.main.destination.add.logo.LogoDestinationFragment
import com.zalnovan.zalnovan.ui.main.destination.get.DestinationFragment
import com.zalnovan.zalnovan.ui.main.destination.get.adapter.DestinationListAdapter
import com.zalnovan.zalnovan.ui.main.destination.instagram.InstagramFragment
import com.zalnovan.zalnovan.ui.main.destination.instagram.UpdateInstagramFragment
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class DestinationTest : AppTest() {

    private lateinit var token: String

    /** Each test starts with the password user holding no destinations. */
    @Before
    fun emptyTheUsersDestinations() {
        // The login uses the 0-prefixed number and a URL-encoded password, as the form content
        // type requires.
        val form = "cellphone=0$PHONE&password=" + URLEncoder.encode(PASSWORD, "UTF-8")
        // The token is stored with its Bearer prefix, so call can send it unchanged.
        token = "Bearer " + call("POST", "login", form, form = true).second!!.asJsonObject["token"].asString
        // Deletes by id every destination found across all pages, leaving the user with none.
        serverDestinations().forEach { call("DELETE", "destinations/${it["id"].asInt}") }
    }

    /** Job 12: the list shows every destination page by page; a tap opens details, Instagram its own screen. */
    @Test
    fun listsDestinationsPagedAndOpensTheirScreens() {
        // Twelve destinations in all, two more than a first page of ten. The Instagram one is
        // added last, so it comes first in the newest-first list.
        for (i in 1..11) addOnServer("""{"type":1,"name":"Stream $i","information":{"stream_url":"rtmp://h/live","stream_key":"k$i"}}""")
        addOnServer("""{"type":3,"name":"insta","information":{"username":"insta"}}""")
        val main = openDestinations()
        val list = DestinationFragmentBinding.bind(main.shown()!!.requireView()).recyclerView
        // rows() reads the paging adapter inside the ConcatAdapter, whose count reaches ten once
        // the first page arrives.
        waitFor("the first page") { rows(list).itemCount >= 10 }
        screenshot(main, "destinations")
        // Scrolling to the last position makes the list load page two. Row 11 is then the oldest
        // entry, Stream 1.
        list.scrollToPosition(11)
        waitFor("the second page") { rows(list).itemCount == 12 && list.findViewHolderForAdapterPosition(11) != null }
        assertEquals("Stream 1", list.findViewHolderForAdapterPosition(11)!!.itemView.findViewById<TextView>(R.id.destinationTV).text)

        list.scrollToPosition(0)
        waitFor("the top row") { list.findViewHolderForAdapterPosition(1) != null }
        // Row 1 is the newest stream destination and opens the details screen. Row 0, the
        // Instagram one, is tapped after coming back.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor("the details screen") { main.shown() is DestinationDetailsFragment }
        main.onSupportNavigateUp()
        waitFor("the list again") { main.shown() is DestinationFragment }
        // The list is bound again from the fragment shown after navigating up, rather than reusing
        // the earlier binding.
        val again = DestinationFragmentBinding.bind(main.shown()!!.requireView()).recyclerView
        waitFor("the instagram row") { again.findViewHolderForAdapterPosition(0) != null }
        again.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor("the instagram screen") { main.shown() is UpdateInstagramFragment }
    }

    /** Job 13: the FAB opens the 13 platforms; one of them, then name, URL and key, is saved on the server. */
    @Test
    fun addsADestinationFromThePlatformGrid() {
        val main = openDestinations()
        // Grid position 3 is saved with type 4, as the assertion below checks. The grid is
        // screenshotted before the tap.
        val form = FragmentAddDestinationBinding.bind(pickPlatform(main, 3, "destination-platforms").requireView())
        form.titledesTextField.type("My channel")
        form.streamUrldesTextField.type("rtmp://a.rtmp.youtube.com/live2")
        form.keyStreamdesTextField.type("abcd-1234")
        // Ticking rotation stores 90. The proxy box is left alone, which saves proxy_status 2.
        form.rotationCheckBox.performClick()
        screenshot(main, "destination-add")
        form.saveDesButton.performClick()
        waitFor("the list again") { main.shown() is DestinationFragment }
        assertTrue(ShadowToast.showedToast("مقصد با موفقیت اضافه شد"))
        val saved = serverDestinations().single()
        assertEquals(listOf("My channel", 4, 90, 2), listOf(saved["name"].asString, saved["type"].asInt, saved["rotation"].asInt, saved["proxy_status"].asInt))
        val info = saved["information"].asJsonObject
        assertEquals(listOf("rtmp://a.rtmp.youtube.com/live2", "abcd-1234"), listOf(info["stream_url"].asString, info["stream_key"].asString))
    }

    /** Job 13, Instagram: username and password create the destination, which then logs in with that password. */
    @Test
    fun addsAnInstagramDestinationAndLogsIn() {
        val main = openDestinations()
        // Grid position 2 opens the Instagram form instead of the generic one.
        val form = InstagramFragmentBinding.bind(pickPlatform(main, 2).requireView())
        form.instagramUsernameInputLayout.type("my.insta")
        form.instagramPasswordTextInputLayout.type("insta-pass")
        screenshot(main, "destination-instagram-add")
        form.instagramLoginButton.performClick()
        // dialogText stays null until a dialog is showing, so the wait polls until the login
        // result dialog appears.
        waitFor("the login dialog") { dialogText() == "ورود به حساب اینستاگرام موفق" }
        latestDialog().press(DialogInterface.BUTTON_POSITIVE)
        waitFor("the list again") { main.shown() is DestinationFragment }
        val saved = serverDestinations().single()
        assertEquals(listOf("my.insta", 3, "my.insta"), listOf(saved["name"].asString, saved["type"].asInt, saved["information"].asJsonObject["username"].asString))
        val id = saved["id"].asInt
        // The server accepts a login only with the password typed in the app, which shows it was
        // stored with the destination.
        assertEquals(403, call("POST", "destinations/$id/login", """{"password":"other"}""").first)
        assertEquals(200, call("POST", "destinations/$id/login", """{"password":"insta-pass"}""").first)
    }

    /** Rule: an empty name (or Instagram username, typed and cleared) shows the field's error and nothing is sent. */
    @Test
    fun emptyNamesShowTheFieldErrorAndSaveNothing() = viaRelay { relay ->
        val main = openDestinations()
        // Grid position 0 opens the generic form. Only the URL is filled, leaving the name empty.
        val form = FragmentAddDestinationBinding.bind(pickPlatform(main, 0).requireView())
        form.streamUrldesTextField.type("rtmp://h/live")
        form.saveDesButton.performClick()
        waitFor("the name error") { form.titledesTextField.error == "فیلد نام الزامی است" }
        screenshot(main, "destination-add-error")
        main.onSupportNavigateUp()
        waitFor("the platform grid") { main.shown() is LogoDestinationFragment }
        // Up from the grid returns to the list. backToList waits for its reload, so a POST sent by
        // the form would already be in relay.requests.
        backToList(main, relay)
        val insta = InstagramFragmentBinding.bind(pickPlatform(main, 2).requireView())
        insta.instagramUsernameInputLayout.type("my.insta")
        // Typing and then clearing the username leaves the field empty after an edit, not merely
        // untouched.
        insta.instagramUsernameInputLayout.type("")
        insta.instagramPasswordTextInputLayout.type("pass")
        insta.instagramLoginButton.performClick()
        waitFor("the username error") { insta.instagramUsernameInputLayout.error == "فیلد نام الزامی است" }
        main.onSupportNavigateUp()
        waitFor("the platform grid") { main.shown() is LogoDestinationFragment }
        backToList(main, relay)
        assertEquals(listOf<String>(), relay.requests.filter { it == "POST /app/v2/destinations" })
    }

    /** Rule: on the details screens a name made too short or empty after loading shows the error and nothing is sent. */
    @Test
    fun detailsSendNothingOnceTheNameIsMadeInvalid() = viaRelay { relay ->
        addOnServer("""{"type":3,"name":"insta","information":{"username":"insta"}}""")
        // Added after the Instagram one, so it is row 0 in the newest-first list and the Instagram
        // one is row 1.
        addOnServer("""{"type":1,"name":"Old name","information":{"stream_url":"rtmp://h/live"}}""")
        val main = openDestinations()
        val form = FragmentDestinationDetailsBinding.bind(openRow<DestinationDetailsFragment>(main).requireView())
        form.desDetailsTitleTextField.type("A")
        // The two-character minimum is checked at once on the tap, so the error is asserted
        // without waiting.
        form.destinationBtnUpdate.performClick()
        assertEquals("حداقل باید دارای 2 حروف باشد", form.desDetailsTitleTextField.error)
        backToList(main, relay)
        val insta = FragmentUpdateInstagramBinding.bind(openRow<UpdateInstagramFragment>(main, 1).requireView())
        insta.instagramUsernameInputLayout.type("new.insta")
        insta.instagramUsernameInputLayout.type("")
        insta.instagramLoginButton.performClick()
        assertEquals("فیلد نام الزامی است", insta.instagramUsernameInputLayout.error)
        backToList(main, relay)
        // Neither screen sent an update, and the server still holds both names unchanged, newest
        // first.
        assertEquals(listOf<String>(), relay.requests.filter { it.startsWith("PUT /app/v2/destinations") })
        assertEquals(listOf("Old name", "insta"), serverDestinations().map { it["name"].asString })
    }

    /** Job 14: details rename and set rotation and proxy on the server; delete happens only once confirmed. */
    @Test
    fun editsAndDeletesADestination() {
        addOnServer("""{"type":1,"name":"Old name","information":{"stream_url":"rtmp://h/live"}}""")
        val main = openDestinations()
        var form = FragmentDestinationDetailsBinding.bind(openRow<DestinationDetailsFragment>(main).requireView())
        assertEquals("Old name", form.desDetailsTitleTextField.editText!!.text.toString())
        form.desDetailsTitleTextField.type("New name")
        // Clicking both boxes turns rotation to 90 and proxy_status to 1 on the server.
        form.rotationDetailsCheckBox.performClick()
        form.proxyDetailsCheckBox.performClick()
        form.destinationBtnUpdate.performClick()
        waitFor("the list again") { main.shown() is DestinationFragment }
        val saved = serverDestinations().single()
        assertEquals(listOf("New name", 90, 1), listOf(saved["name"].asString, saved["rotation"].asInt, saved["proxy_status"].asInt))

        form = FragmentDestinationDetailsBinding.bind(openRow<DestinationDetailsFragment>(main).requireView())
        // Reopening shows both boxes ticked, which checks that the details screen reads these
        // values back.
        assertTrue(form.rotationDetailsCheckBox.isChecked && form.proxyDetailsCheckBox.isChecked)
        screenshot(main, "destination-details")
        deleteAfterConfirming(main)
    }

    /** Job 15: the Instagram screen updates the destination, logs in with the password, and deletes once confirmed. */
    @Test
    fun updatesAnInstagramDestinationLogsInAndDeletes() {
        val id = addOnServer("""{"type":3,"name":"old.insta","information":{"username":"old.insta"}}""")["id"].asInt
        // The server's password is set first, so the app's later login with the same password
        // succeeds.
        call("POST", "destinations/$id/login", """{"password":"right"}""")
        val main = openDestinations()
        val form = FragmentUpdateInstagramBinding.bind(openRow<UpdateInstagramFragment>(main).requireView())
        form.instagramUsernameInputLayout.type("new.insta")
        form.instagramPasswordTextInputLayout.type("right")
        // Ticking proxy here saves proxy_status 1.
        form.proxyCheckBox.performClick()
        screenshot(main, "destination-instagram-update")
        form.instagramLoginButton.performClick()
        waitFor("the login dialog") { dialogText() == "ورود به حساب اینستاگرام موفق" }
        latestDialog().press(DialogInterface.BUTTON_POSITIVE)
        waitFor("the list again") { main.shown() is DestinationFragment }
        val saved = serverDestinations().single()
        assertEquals(listOf("new.insta", "new.insta", 1), listOf(saved["name"].asString, saved["information"].asJsonObject["username"].asString, saved["proxy_status"].asInt))

        // Opened again so that tapDelete finds this screen's toolbar item.
        openRow<UpdateInstagramFragment>(main)
        deleteAfterConfirming(main)
    }

    /** Rule: Instagram refusing the password (403) shows the app's own message, on adding and on updating. */
    @Test
    fun refusedInstagramLoginsShowTheAppsMessage() {
        val id = addOnServer("""{"type":3,"name":"insta","information":{"username":"insta"}}""")["id"].asInt
        // The server's password is set to one the app will not type, so the app's login is
        // refused.
        call("POST", "destinations/$id/login", """{"password":"right"}""")
        val main = openDestinations()
        val form = FragmentUpdateInstagramBinding.bind(openRow<UpdateInstagramFragment>(main).requireView())
        form.instagramUsernameInputLayout.type("insta")
        form.instagramPasswordTextInputLayout.type("wrong")
        form.instagramLoginButton.performClick()
        waitFor("the failure dialog") { dialogText() == "وروود ناموفق به اینستاگرام" }
        screenshot(main, "destination-instagram-refused")
        latestDialog().press(DialogInterface.BUTTON_POSITIVE)
        waitFor("the list again") { main.shown() is DestinationFragment }

        // On adding, no password is typed. The refusal comes as a toast, and the add form stays
        // shown.
        val add = InstagramFragmentBinding.bind(pickPlatform(main, 2).requireView())
        add.instagramUsernameInputLayout.type("second")
        add.instagramLoginButton.performClick()
        waitFor("the refusal toast") { ShadowToast.showedToast("نام کاربری یا رمز عبور اشتباه است") }
        assertTrue(main.shown() is InstagramFragment)
    }

    /** Rule: DestinationPagingSource numbers pages from 1 and ends on the last page; a failed call is a load error. */
    @Test
    fun pagingSourceKeysAndErrors() = runBlocking {
        val service = mainService
        // With no destinations, the single page has neither key.
        val empty = DestinationPagingSource(service, token).load(refresh()) as PagingSource.LoadResult.Page
        assertEquals(listOf(null, null), listOf(empty.prevKey, empty.nextKey))
        assertTrue(empty.data.isEmpty())

        for (i in 1..12) addOnServer("""{"type":1,"name":"Stream $i","information":{"stream_url":"rtmp://h/live"}}""")
        val first = DestinationPagingSource(service, token).load(refresh()) as PagingSource.LoadResult.Page
        // A refresh with a null key loads page 1: no previous key, next key 2, ten items, newest
        // first.
        assertEquals(listOf(null, 2, 10), listOf(first.prevKey, first.nextKey, first.data.size))
        assertEquals("Stream 12", first.data[0].name)
        val last = DestinationPagingSource(service, token)
            .load(PagingSource.LoadParams.Append(2, 10, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf(1, null, 2), listOf(last.prevKey, last.nextKey, last.data.size))

        // A token the server rejects makes load return an Error instead of throwing.
        val failed = DestinationPagingSource(service, "Bearer wrong").load(refresh())
        assertTrue(failed is PagingSource.LoadResult.Error)
    }

    // ---- helpers ----

    /** Opens the platform grid from the list's FAB and taps the platform at [position]. */
    private fun pickPlatform(main: MainActivity, position: Int, shot: String? = null): Fragment {
        main.view<View>(R.id.addDesFab).performClick()
        waitFor("the platform grid") { main.shown() is LogoDestinationFragment }
        val grid = FragmentLogoDestinationBinding.bind(main.shown()!!.requireView()).logoRecyclerView
        waitFor("the platforms") { grid.findViewHolderForAdapterPosition(position) != null }
        // The grid lists 13 platforms, checked each time it opens.
        assertEquals(13, grid.adapter!!.itemCount)
        shot?.let { screenshot(main, it) }
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Waits until the grid is replaced by whatever form the tap opens. The caller binds the
        // form it expects.
        waitFor("the platform's form") { main.shown() !is LogoDestinationFragment }
        return main.shown()!!
    }

    /** Taps the list's row at [position] and returns the screen it opens. */
    private inline fun <reified F : Fragment> openRow(main: MainActivity, position: Int = 0): F {
        // Binds the list from the fragment shown now, so this must be called while the destination
        // list is on screen.
        val list = DestinationFragmentBinding.bind(main.shown()!!.requireView()).recyclerView
        waitFor("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The reified type lets the wait and the cast check for the screen the row should open.
        waitFor("${F::class.java.simpleName}") { main.shown() is F }
        return main.shown() as F
    }

    /** Deletes the shown destination through its menu: cancelled first (kept), then confirmed (gone). */
    private fun deleteAfterConfirming(main: MainActivity) {
        // The first confirmation is cancelled. Once the looper idles, the server must still hold
        // the destination.
        main.tapDelete()
        latestDialog().press(DialogInterface.BUTTON_NEGATIVE)
        shadowOf(Looper.getMainLooper()).idle()
        // This count of 1 assumes the test left exactly one destination on the server.
        assertEquals(1, serverDestinations().size)
        main.tapDelete()
        latestDialog().press(DialogInterface.BUTTON_POSITIVE)
        waitFor("the list again") { main.shown() is DestinationFragment }
        assertTrue(ShadowToast.showedToast("با موفقیت حذف شد"))
        assertTrue(serverDestinations().isEmpty())
    }

    /** Goes up to the list and waits for it to load again, so that a request sent before has reached the relay. */
    private fun backToList(main: MainActivity, relay: Relay) {
        // Counts the list reads the relay has passed so far.
        fun loads() = relay.requests.count { it.startsWith("GET /app/v2/destinations") }
        val before = loads()
        main.onSupportNavigateUp()
        // Needs both the list shown and a new GET through the relay, so the app is known to have
        // sent a request since leaving the form.
        waitFor("the list loaded again") { main.shown() is DestinationFragment && loads() > before }
    }

    /**
     * Null unless the latest dialog is still showing, so a dismissed dialog's text never satisfies
     * a wait.
     */
    private fun dialogText(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * No key, load size 10, placeholders off: the first load of a fresh source.
     */
    private fun refresh() = PagingSource.LoadParams.Refresh<Int>(null, 10, false)

    private fun openDestinations(): MainActivity {
        val main = signIn()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_destination
        waitFor("the destinations list") { main.shown() is DestinationFragment }
        return main
    }

    /**
     * The list's adapter is a ConcatAdapter whose first child is the paging adapter holding the
     * rows.
     */
    private fun rows(list: RecyclerView) = (list.adapter as ConcatAdapter).adapters[0] as DestinationListAdapter

    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()!!

    /**
     * Handles both AppCompat and framework alert dialogs. Any other dialog type throws on the
     * cast.
     */
    private fun Dialog.press(which: Int) =
        (this as? androidx.appcompat.app.AlertDialog)?.getButton(which)?.performClick()
            ?: (this as android.app.AlertDialog).getButton(which).performClick()

    /**
     * Returns the created destination as the server answers it, id included.
     */
    private fun addOnServer(json: String): JsonObject = call("POST", "destinations", json).second!!.asJsonObject

    /** Every destination the server holds for the user, newest first. */
    private fun serverDestinations(): List<JsonObject> {
        val all = mutableListOf<JsonObject>()
        var page = 1
        // Fetches pages up to last_page. With last_page 2, pages 1 and 2 are read and the loop
        // stops when 2 < 2 fails. A value of 1 or less means a single fetch.
        do {
            val body = call("GET", "destinations?page=$page").second!!.asJsonObject
            body["data"].asJsonArray.forEach { all += it.asJsonObject }
        } while (page++ < body["last_page"].asInt)
        return all
    }

    /**
     * The path is appended to the base URL as given, with no prefix added.
     */
    private fun call(method: String, path: String, body: String? = null, form: Boolean = false): Pair<Int, com.google.gson.JsonElement?> {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        if (this::token.isInitialized) c.setRequestProperty("Authorization", token)
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", if (form) "application/x-www-form-urlencoded" else "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        val code = c.responseCode
        // Error statuses carry their body in errorStream, because inputStream throws for them. A
        // missing body becomes empty text.
        val text = (if (code < 400) c.inputStream else c.errorStream)?.bufferedReader()?.readText().orEmpty()
        // A blank body gives null, so answers without a body return only their status.
        return code to if (text.isBlank()) null else JsonParser.parseString(text)
    }
}
