/*
 * Drives MainActivity under Robolectric against a stub API server through the program screens:
 * listing with paging, the empty and error states, adding, renaming, archiving and deleting. Tests
 * seed data straight over HTTP and through mainService, then act on the UI and check screens,
 * toasts, dialogs and what the server finally holds. Waiting goes through waitFor, because loads
 * finish asynchronously. Screens that matter are saved as PNG files. The server is restarted
 * before each test, so no test sees another's programs.
 */
package com.zalnovan.zalnovan

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.zalnovan.stubserver.ApiStubServer
import com.zalnovan.zalnovan.databinding.AuthFragmentBinding
import com.zalnovan.zalnovan.databinding.FragmentAddProgramBinding
import com.zalnovan.zalnovan.databinding.FragmentProgramDetailsBinding
import com.zalnovan.zalnovan.ui.MainActivity
import com.zalnovan.zalnovan.ui.main.program.AddProgramFragment
import com.zalnovan.zalnovan.ui.main.program.ProgramDetailsFragment
import com.zalnovan.zalnovan.ui.main.program.ProgramFragment
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ProgramTest : AppTest() {

    /** Each test starts on an empty server (the app builds its HTTP client on first use, after this). */
    @Before
    fun freshServer() {
        server.stop()
        startServer("1")
    }

    /** A session token of the password user, asked of the server's login as the app asks. */
    private fun token(): String = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl() + "login")
            .post(FormBody.Builder().add("cellphone", PHONE).add("password", PASSWORD).build()).build()
    ).execute().use { "Bearer " + JSONObject(it.body!!.string()).getString("token") }

    private fun create(token: String, vararg names: String) = runBlocking {
        // Creates programs one call at a time, so their creation order is the argument order; the
        // list test relies on this for its newest-first check.
        names.forEach { mainService.createProgram(token, hashMapOf<String, Any>("name" to it, "type" to 1)) }
    }

    /**
     * Reads only page 1, which is enough for the tests that call it, since each leaves at most one
     * program.
     */
    private fun programs(token: String) = runBlocking { mainService.programs(token, 1).data }

    /** Saves what the dialog's own window shows as target/screenshots/NAME.png. */
    private fun screenshot(dialog: Dialog, name: String) {
        // Idling the main looper first lets pending layout and drawing settle, so the bitmap shows
        // the finished screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val root = dialog.window!!.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and mkdirs creates the folder on first
        // use. PNG is lossless, so the quality argument has no effect.
        File("target/screenshots/$name.png").apply { parentFile!!.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The list screen's views (by id: a binding would meet the list footer's own progressBar first). */
    private class ListViews(root: View) {
        val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
        val btnRetry: View = root.findViewById(R.id.btn_retry)
        /**
         * The tests tell the empty screen from a loaded list by this layout's visibility.
         */
        val emptyState: View = root.findViewById(R.id.programLoadStateLayout)
        val addProgfab: View = root.findViewById(R.id.addProgfab)
    }

    private fun MainActivity.list(): ListViews {
        // The view must exist before requireView is called, because requireView throws while the
        // fragment has no view.
        waitFor("the programs list") { shown() is ProgramFragment && shown()!!.view != null }
        return ListViews(shown()!!.requireView())
    }

    private fun MainActivity.openFirstProgram(name: String): FragmentProgramDetailsBinding {
        val list = list()
        // Paging data arrives after the fragment shows, so the test waits until row 0 is bound and
        // carries the expected title.
        waitFor("the list to show $name") {
            list.recyclerView.findViewHolderForAdapterPosition(0)?.itemView
                ?.findViewById<TextView>(R.id.titleTv)?.text?.toString() == name
        }
        list.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor("the program details") { shown() is ProgramDetailsFragment }
        val details = FragmentProgramDetailsBinding.bind(shown()!!.requireView())
        // Details are read from the server after the fragment appears; a filled name field marks
        // that read as finished.
        waitFor("the program read") { details.inputNameLayout.editText!!.text.toString() == name }
        return details
    }

    /** Job 7: twelve programs come as a page of ten and then a page of two, newest first. */
    @Test
    fun listsProgramsPageByPage() {
        // Zero-padding gives names from "Program 01" to "Program 12", created in that order.
        val names = (1..12).map { "Program %02d".format(it) }
        create(token(), *names.toTypedArray())
        val main = signIn()
        val list = main.list()
        val adapter = (main.shown() as ProgramFragment).mAdapter!!
        // Twelve items are only reached once the second page has loaded as well.
        waitFor("both pages") { adapter.itemCount == 12 }
        // Newest first means the reverse of creation order.
        assertEquals(names.reversed(), adapter.snapshot().items.map { it.name })
        list.recyclerView.scrollToPosition(11)
        // The screenshot's looper idle also runs the layout pass after the scroll. Without it, the
        // view holder at position 11 could still be unbound, and the lookup below would return
        // null.
        screenshot(main, "programs-paged")
        val last = list.recyclerView.findViewHolderForAdapterPosition(11)!!.itemView
        assertEquals("Program 01", last.findViewById<TextView>(R.id.titleTv).text.toString())
        assertFalse(list.emptyState.isShown)
    }

    /** Job 7: with no programs the list makes way for the empty state. */
    @Test
    fun showsTheEmptyStateWithoutPrograms() {
        val main = signIn()
        val list = main.list()
        waitFor("the empty state") { list.emptyState.isShown }
        // The list is hidden, not just empty, while the empty state shows.
        assertFalse(list.recyclerView.isShown)
        screenshot(main, "programs-empty")
    }

    /** Job 7: a failed first load shows the error and the retry button; retry then loads the list. */
    @Test
    fun retriesAFailedLoad() = viaRelay { relay ->
        create(token(), "Night stream")
        // The test signs in by hand instead of calling signIn. This lets the relay go down after
        // the sign-in succeeds but before the main screen's first load.
        val auth = launch()
        val form = AuthFragmentBinding.bind(auth.shown()!!.requireView())
        form.cellphoneTextInputLayout.type(PHONE)
        form.passwordTextInputLayout.type(PASSWORD)
        form.btnLogin.performClick()
        waitFor("the sign-in") { shadowOf(auth).peekNextStartedActivity() != null }
        // From here requests through the relay fail, so the list's first load meets an error.
        relay.down = true
        val main = next<MainActivity>(auth)
        val list = main.list()
        waitFor("the retry button") { list.btnRetry.isShown }
        assertFalse(list.recyclerView.isShown)
        val error = ShadowAlertDialog.getLatestAlertDialog()
        // The app's network error message, shown in an alert dialog.
        assertEquals("خطایی رخ داده است،لطفا اینترنت خود را بررسی کنید", shadowOf(error).message)
        screenshot(error, "programs-error-dialog")
        // The dialog is dismissed before the main screen's screenshot.
        error.dismiss()
        screenshot(main, "programs-error")
        // With the relay back up, the retry press reaches the server and the single seeded program
        // appears.
        relay.down = false
        list.btnRetry.performClick()
        waitFor("the list after retry") { list.recyclerView.isShown && list.recyclerView.adapter!!.itemCount > 0 }
        assertFalse(list.btnRetry.isShown)
        assertEquals("Night stream", (main.shown() as ProgramFragment).mAdapter!!.snapshot().items.single().name)
    }

    /** Job 8: a gold, archived program is created with the user's choices; the app returns to the list. */
    @Test
    fun addsAProgram() {
        val main = signIn()
        main.list().addProgfab.performClick()
        waitFor("the add form") { main.shown() is AddProgramFragment }
        val form = FragmentAddProgramBinding.bind(main.shown()!!.requireView())
        form.titleOutlinedTextField.type("Morning show")
        form.radioGroupPlane.findViewById<TextView>(R.id.goldRadioButton).performClick()
        form.archiveCheckBox.performClick()
        // Choosing gold changes the plan description at once, before anything is saved.
        assertEquals(main.getString(R.string.goldInfoPlanLabel), form.planInfoTv.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screenshot(main, "add-program")
        form.saveButton.performClick()
        waitFor("the list again") { main.shown() is ProgramFragment }
        assertTrue(ShadowToast.showedToast("برنامه شما ایجاد شد"))
        val saved = programs(token()).single()
        // The test expects gold to be stored as plan 3 and archive on as 1. The short-name test
        // expects free to be stored as 1 and archive off as 2.
        assertEquals(listOf("Morning show", 3, 1), listOf(saved.name, saved.plan, saved.archive_status))
    }

    /** Rule: a name under 5 characters shows the field error and keeps the form; fixed, it is sent as free, unarchived. */
    @Test
    fun shortNameIsRefusedUntilFixed() = viaRelay { relay ->
        val main = signIn()
        main.list().addProgfab.performClick()
        waitFor("the add form") { main.shown() is AddProgramFragment }
        val form = FragmentAddProgramBinding.bind(main.shown()!!.requireView())
        // Four characters, one short of the five the field error asks for.
        form.titleOutlinedTextField.type("Show")
        form.saveButton.performClick()
        waitFor("the field error") { form.titleOutlinedTextField.error == "حداقل باید دارای 5 حروف باشد" }
        screenshot(main, "add-program-error")
        assertTrue(main.shown() is AddProgramFragment)
        form.titleOutlinedTextField.type("Shows")
        // Typing again clears the error before saving.
        assertNull(form.titleOutlinedTextField.error)
        form.saveButton.performClick()
        waitFor("the list again") { main.shown() is ProgramFragment }
        val saved = programs(token()).single()
        assertEquals(listOf("Shows", 1, 2), listOf(saved.name, saved.plan, saved.archive_status))
        // Only the second save reached the server; the refused four-character name was never sent.
        assertEquals(listOf("POST /app/v2/programs"), relay.requests.filter { it.startsWith("POST /app/v2/programs") })
    }

    /** Rule: a refused create shows the server's message and keeps the form (the server here forgot the session). */
    @Test
    fun refusedCreateShowsTheServerMessage() {
        val main = signIn()
        main.list().addProgfab.performClick()
        waitFor("the add form") { main.shown() is AddProgramFragment }
        // The port is kept so the app's client, already built against this address, reaches the
        // new server.
        val port = server.port()
        server.stop()
        // The new server starts with a user map but none of the earlier sessions, so the token the
        // app holds is refused.
        server = ApiStubServer.start(port, "1", mapOf("0$PHONE" to PASSWORD))
        val form = FragmentAddProgramBinding.bind(main.shown()!!.requireView())
        form.titleOutlinedTextField.type("Morning show")
        form.saveButton.performClick()
        waitFor("the server's message") { ShadowToast.showedToast("Unauthenticated.") }
        // After the refusal the add form stays on screen.
        assertTrue(main.shown() is AddProgramFragment)
    }

    /** Job 9: details show the program; a rename with archive on is saved and the app returns to the list. */
    @Test
    fun renamesAndArchivesAProgram() {
        val token = token()
        create(token, "Evening news")
        val main = signIn()
        val details = main.openFirstProgram("Evening news")
        // A program created with type 1 and no plan shows as the free plan and the RTMP type.
        assertEquals(main.getString(R.string.free_plan), details.planTv.text.toString())
        assertEquals(main.getString(R.string.rtmp), details.typeTv.text.toString())
        assertFalse(details.archiveCheckBox.isChecked)
        screenshot(main, "program-details")
        details.inputNameLayout.type("Evening news HD")
        // Clicking the box turns archiving on, since the box starts unchecked.
        details.archiveCheckBox.performClick()
        details.programBtnUpdate.performClick()
        waitFor("the list again") { main.shown() is ProgramFragment }
        assertTrue(ShadowToast.showedToast("با موفقیت ویرایش شد"))
        val saved = programs(token).single()
        // An archive status of 1 is the stored form of archive on, as in the add test.
        assertEquals(listOf("Evening news HD", 1), listOf(saved.name, saved.archive_status))
        val list = main.list()
        // The list reloads after returning, so the test waits for row 0 before reading it.
        waitFor("the renamed row") { list.recyclerView.findViewHolderForAdapterPosition(0) != null }
        val row = list.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Evening news HD", row.findViewById<TextView>(R.id.titleTv).text.toString())
        // The row's archive label reflects the saved status.
        assertEquals("آرشیو فعال", row.findViewById<TextView>(R.id.archiveTvLabel).text.toString())
    }

    /** Job 9 error path: a program the server no longer holds (404) shows the server's message on opening. */
    @Test
    fun goneProgramShowsTheServersMessage() {
        val token = token()
        create(token, "Gone soon")
        val main = signIn()
        val list = main.list()
        waitFor("the program's row") { list.recyclerView.findViewHolderForAdapterPosition(0) != null }
        // The delete happens after the row is bound but before the tap. The list still shows the
        // stale row, and opening it asks the server for a program that no longer exists.
        runBlocking { mainService.deleteProgram(token, programs(token).single().id) }
        list.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor("the server's message") { ShadowToast.showedToast("No such program.") }
    }

    /** Job 9: delete asks first; cancelling keeps the program, confirming removes it and returns to the list. */
    @Test
    fun deletesOnlyAfterConfirming() {
        val token = token()
        create(token, "Old stream")
        val main = signIn()
        main.openFirstProgram("Old stream")
        main.tapDelete()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor("the dialog to close") { !ShadowDialog.getLatestDialog().isShowing }
        assertTrue(main.shown() is ProgramDetailsFragment)
        // The program is still on the server after cancelling.
        assertEquals(1, programs(token).size)
        main.tapDelete()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        screenshot(dialog, "program-delete")
        // The positive button confirms, which deletes the program and returns to the list.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the list again") { main.shown() is ProgramFragment }
        assertTrue(ShadowToast.showedToast("با موفقیت حذف شد"))
        assertTrue(programs(token).isEmpty())
    }
}
