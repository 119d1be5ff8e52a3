/*
 * Exercises the saved session and the message queue on real activities under Robolectric.
 * Restoring is checked by building a second SessionManager from the AppModule providers over the
 * same database file and launching the app's launcher activity with it. Logging out is driven from
 * the account screen and followed onto the sign-in screen. The queue helpers processQueue and
 * doesMessageAlreadyExistInQueue are checked directly with hand-built messages. Because
 * ShadowDialog reports dialogs process-wide, shownBy ties a dialog to the activity that owns it,
 * and shot draws a dialog's window into a PNG.
 */
package com.zalnovan.zalnovan

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.File
import org.robolectric.Shadows.shadowOf
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalnovan.zalnovan.buisness.domain.util.MessageType
import com.zalnovan.zalnovan.buisness.domain.util.Queue
import com.zalnovan.zalnovan.buisness.domain.util.StateMessage
import com.zalnovan.zalnovan.buisness.domain.util.StateMessageCallback
import com.zalnovan.zalnovan.buisness.domain.util.UIComponentType
import com.zalnovan.zalnovan.buisness.domain.util.UiState
import com.zalnovan.zalnovan.buisness.domain.util.doesMessageAlreadyExistInQueue
import com.zalnovan.zalnovan.buisness.intractors.session.RESPONSE_CHECK_PREVIOUS_AUTH_USER_DONE
import com.zalnovan.zalnovan.di.AppModule
import com.zalnovan.zalnovan.ui.MainActivity
import com.zalnovan.zalnovan.ui.auth.AuthActivity
import com.zalnovan.zalnovan.ui.auth.session.SessionEvents
import com.zalnovan.zalnovan.ui.auth.session.SessionManager
import com.zalnovan.zalnovan.ui.auth.session.SessionState
import com.zalnovan.zalnovan.ui.main.account.AccountFragment
import com.zalnovan.zalnovan.ui.main.program.ProgramViewModel
import com.zalnovan.zalnovan.ui.util.processQueue
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 5 and 19: the saved session, and the session's messages. */
class SessionTest : AppTest() {

    private fun message(text: String, type: UIComponentType, messageType: MessageType = MessageType.Info) =
        StateMessage(UiState(text, type, messageType))

    /**
     * Walks the chain of base contexts, stopping at the first one that is not a ContextWrapper,
     * and checks by identity whether the activity is in it.
     */
    private fun Dialog.shownBy(activity: Activity) =
        generateSequence(context) { (it as? ContextWrapper)?.baseContext }.any { it === activity }

    /** Saves what the dialog shows as target/screenshots/NAME.png. */
    private fun shot(dialog: Dialog, name: String) {
        // Idling first lets the dialog be laid out; a zero width or height would make createBitmap
        // throw.
        shadowOf(Looper.getMainLooper()).idle()
        val root = dialog.window!!.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // FileOutputStream throws if target/screenshots does not already exist.
        File("target/screenshots/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * android.R.id.message is the AlertDialog's message view; the !! fails for a dialog without a
     * message.
     */
    private fun AlertDialog.text() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** Job 5: after a sign-in, a restarted session finds the saved user and the launcher goes on to the main screen. */
    @Test
    fun restartRestoresTheSavedSession() {
        val main = signIn()
        val token = main.sessionManager.state.value!!.authToken
        // A restart as the app's graph builds it: a new database over the same file, and the one
        // DataStore of the process (a second one on the same file is refused).
        val db = AppModule.provideAppDb(app)
        val restored = SessionManager(
            AppModule.provideCheckPreviousAuthUser(db.getAccountPropertiesDao(), db.getAuthTokenDao()),
            AppModule.provideLogout(db.getAuthTokenDao()),
            ViewModelProvider(main)[ProgramViewModel::class.java].prefs
        )
        // The restored manager loads the saved user asynchronously, so this waits for a token to
        // appear.
        waitFor("the saved session") { restored.state.value!!.authToken != null }
        assertEquals(token, restored.state.value!!.authToken)

        // The launcher intent starts AuthActivity as the home screen would.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(AuthActivity::class.java, launcher)
        val auth = controller.get()
        // The listener runs during creation, after injection has set the field, so this assignment
        // replaces the injected manager rather than being overwritten.
        auth.addOnContextAvailableListener { auth.sessionManager = restored } // after the injection
        controller.setup()
        assertTrue(auth.sessionManager === restored)
        // next expects AuthActivity to move on to MainActivity with the restored session.
        screenshot(next<MainActivity>(auth), "restored-session")
    }

    /** CheckPreviousAuthUser: a saved user with a token is found; an unknown number or a logged-out user is not. */
    @Test
    fun previousUserIsFoundOnlyWithAToken() {
        val token = signIn().sessionManager.state.value!!.authToken
        val db = AppModule.provideAppDb(app)
        val check = AppModule.provideCheckPreviousAuthUser(db.getAccountPropertiesDao(), db.getAuthTokenDao())
        runBlocking {
            // The check is given the number with its +98 prefix, and the last emission carries the
            // token.
            assertEquals(token, check.execute("+98$PHONE").toList().last().data)
            val unknown = check.execute("+989129999999").toList().last()
            assertNull(unknown.data)
            // An unknown number still ends with the done message, only without data.
            assertEquals(RESPONSE_CHECK_PREVIOUS_AUTH_USER_DONE, unknown.stateMessage!!.uiState.message)
            // Collecting with toList makes the logout finish before the user is checked again.
            AppModule.provideLogout(db.getAuthTokenDao()).execute().toList()
            assertNull(check.execute("+98$PHONE").toList().last().data)
        }
    }

    /** Job 19: logging out from the account screen shows "Logout success." on the sign-in screen until dismissed. */
    @Test
    fun logoutMessageShowsOnTheSignInScreen() {
        val main = signIn()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_account
        waitFor("the account screen") { main.shown() is AccountFragment }
        screenshot(main, "account")
        val list = main.findViewById<RecyclerView>(R.id.accountRv)
        // Scrolling makes sure position 5, the logout item, has a view holder to click.
        list.scrollToPosition(5)
        waitFor("the logout item") { list.findViewHolderForAdapterPosition(5) != null }
        list.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The click opens a confirmation dialog; its positive button above confirms the logout.
        val auth = next<AuthActivity>(main)
        // Waits until the latest dialog belongs to the sign-in screen, not the confirmation dialog
        // on the main screen.
        waitFor("the logout message") { ShadowDialog.getLatestDialog().shownBy(auth) }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Logout success.", dialog.text())
        shot(dialog, "logout-message")
        assertNull(auth.sessionManager.state.value!!.authToken)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Dismissing the message asks the session to drop it, emptying the queue.
        waitFor("the message to leave the queue") { auth.sessionManager.state.value!!.queue.isEmpty() }
    }

    /** processQueue: a dialog at the head holds back the next message until it is dismissed. */
    @Test
    fun queuedMessagesShowOneAtATime() {
        val auth = launch()
        // A dialog first, then a toast, so the toast must wait for the dialog.
        val queue = Queue(mutableListOf(message("first", UIComponentType.Dialog), message("second", UIComponentType.Toast)))
        val callback = object : StateMessageCallback {
            // Mimics the session: the head is removed and the queue is processed again, as after a
            // new emission.
            override fun removeMessageFromStack() {
                queue.remove()
                processQueue(auth, queue, this) // the session emits again
            }
        }
        processQueue(auth, queue, callback)
        // A second pass while the dialog is open must not stack another dialog or show the toast
        // early.
        processQueue(auth, queue, callback) // an emission while the dialog is open
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        assertFalse(ShadowToast.showedToast("second"))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("first", dialog.text())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Only after the dialog is dismissed does the callback let the toast through.
        waitFor("the toast") { ShadowToast.showedToast("second") }
        assertTrue(queue.isEmpty())
    }

    /** The session queue: a message already waiting is not queued again, and the head is removed on request. */
    @Test
    fun sessionQueueKeepsOneOfEachMessage() {
        val db = AppModule.provideAppDb(app)
        // A manager of its own, with the DataStore from AppModule instead of one taken from an
        // activity.
        val session = SessionManager(
            AppModule.provideCheckPreviousAuthUser(db.getAccountPropertiesDao(), db.getAuthTokenDao()),
            AppModule.provideLogout(db.getAuthTokenDao()),
            AppModule.provideDataStoreManager(app)
        )
        val states = mutableListOf<SessionState>()
        session.state.observeForever { states += it }
        session.onTriggerEvent(SessionEvents.Logout)
        // Counting loading states tells when each logout has run to the end.
        waitFor("the first logout") { states.count { it.isLoading } == 1 && !states.last().isLoading }
        session.onTriggerEvent(SessionEvents.Logout)
        waitFor("the second logout") { states.count { it.isLoading } == 2 && !states.last().isLoading }
        // Both logouts produce the same message, yet it is queued only once.
        assertEquals(1, session.state.value!!.queue.items.size)
        session.onTriggerEvent(SessionEvents.OnRemoveHeadFromQueue)
        assertTrue(session.state.value!!.queue.isEmpty())
    }

    /** doesMessageAlreadyExistInQueue: only a message with the same text, message type and component counts as queued. */
    @Test
    fun messageExistsOnlyWhenTextTypeAndComponentMatch() {
        // Each assertion below changes exactly one of text, component or message type from the
        // queued message.
        val queue = Queue(mutableListOf(message("a", UIComponentType.Dialog, MessageType.Error)))
        assertTrue(message("a", UIComponentType.Dialog, MessageType.Error).doesMessageAlreadyExistInQueue(queue))
        assertFalse(message("a", UIComponentType.Toast, MessageType.Error).doesMessageAlreadyExistInQueue(queue))
        assertFalse(message("b", UIComponentType.Dialog, MessageType.Error).doesMessageAlreadyExistInQueue(queue))
        assertFalse(message("a", UIComponentType.Dialog, MessageType.Info).doesMessageAlreadyExistInQueue(queue))
    }
}
