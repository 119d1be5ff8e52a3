package com.zalnovan.zalnovan

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.google.android.material.textfield.TextInputLayout
import com.zalnovan.stubserver.ApiStubServer
import com.zalnovan.zalnovan.databinding.AuthFragmentBinding
import com.zalnovan.zalnovan.buisness.datasource.network.MainService
import com.zalnovan.zalnovan.di.API_SERVER_PROPERTY
import com.zalnovan.zalnovan.di.AppModule
import com.zalnovan.zalnovan.ui.BaseApplication
import com.zalnovan.zalnovan.ui.MainActivity
import com.zalnovan.zalnovan.ui.auth.AuthActivity
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/**
 * Runs the app from its launcher activity under Robolectric, against the API stand-in from stubs/
 * (started here, the app pointed at it by the setting).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppTest {

    companion object {
        const val PHONE = "9120000001"
        const val PASSWORD = "secret-1"

        lateinit var server: ApiStubServer

        fun startServer(version: String) {
            server = ApiStubServer.start(0, version, mapOf("0$PHONE" to PASSWORD))
            System.setProperty(API_SERVER_PROPERTY, server.baseUrl())
        }

        @BeforeClass
        @JvmStatic
        fun startStubServer() = startServer("1")

        @AfterClass
        @JvmStatic
        fun stopStubServer() = server.stop()
    }

    val app: BaseApplication get() = RuntimeEnvironment.getApplication() as BaseApplication

    /** The app's own MainService, built by its AppModule (so pointed at the server as the app is). */
    val mainService: MainService by lazy {
        AppModule.provideMainService(AppModule.provideRetrofit(AppModule.provideGson(), AppModule.provideOkHttpClient()))
    }

    /** Lets the main looper run until the condition holds (network and database answer on other threads). */
    fun waitFor(what: String, timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    private val controllers = mutableMapOf<Activity, ActivityController<*>>()

    private fun <A : Activity> start(type: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(type, intent).setup().also { controllers[it.get()] = it }.get()

    /** The activity that the manifest's launcher intent starts. */
    fun launch(): AuthActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertTrue(intent.component!!.className == AuthActivity::class.java.name)
        return start(AuthActivity::class.java, intent)
    }

    /** Starts the activity that [from] asked for, and ends [from] if it finished, as the system would. */
    inline fun <reified A : Activity> next(from: Activity): A = next(from, A::class.java)

    /** Ends the activities that a test left open, so that their requests and timers end with it. */
    @After
    fun closeActivities() {
        controllers.values.forEach { it.close() }
        controllers.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun <A : Activity> next(from: Activity, type: Class<A>): A {
        lateinit var intent: Intent
        waitFor("${type.simpleName} to start") {
            shadowOf(from).peekNextStartedActivity()?.also { intent = it } != null
        }
        shadowOf(from).nextStartedActivity
        assertTrue(intent.component!!.className == type.name)
        val next = start(type, intent)
        if (from.isFinishing) controllers.remove(from)?.close()
        return next
    }

    /** The fragment shown by the activity's navigation host. */
    fun FragmentActivity.shown(): Fragment? =
        supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    fun TextInputLayout.type(text: String) {
        editText!!.setText(text)
    }

    fun <V : View> Activity.view(id: Int): V = findViewById<V>(id)!!

    /** Taps the delete item's view on the toolbar of a details screen. */
    fun MainActivity.tapDelete() =
        view<Toolbar>(R.id.topAppBar).menu.findItem(R.id.deleteProgramItem).actionView!!.performClick()

    fun EditText.typed(text: String) = setText(text)

    /** Signs in through the sign-in screen with the server's password user; returns MainActivity. */
    fun signIn(): MainActivity {
        val auth = launch()
        val fragment = AuthFragmentBinding.bind(auth.shown()!!.requireView())
        fragment.cellphoneTextInputLayout.type(PHONE)
        fragment.passwordTextInputLayout.type(PASSWORD)
        fragment.btnLogin.performClick()
        return next(auth)
    }

    /** Saves what the activity shows as target/screenshots/NAME.png. */
    fun screenshot(activity: Activity, name: String): File {
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/$name.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Runs [test] with the app pointed at a [Relay] in front of the server. */
    fun viaRelay(test: (Relay) -> Unit) {
        val relay = Relay(server.port())
        System.setProperty(API_SERVER_PROPERTY, relay.url)
        try {
            test(relay)
        } finally {
            relay.close()
            System.setProperty(API_SERVER_PROPERTY, server.baseUrl())
        }
    }

    /** Passes loopback connections on to the server, noting requests; while [down] it drops them all, open ones too. */
    class Relay(target: Int) {
        private val listener = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        private val open = CopyOnWriteArrayList<Socket>()
        val url = "http://127.0.0.1:${listener.localPort}/"

        @Volatile
        var down = false
            set(value) {
                field = value
                if (value) open.forEach { it.close() }
            }

        init {
            thread(isDaemon = true) {
                while (true) {
                    val client = runCatching { listener.accept() }.getOrNull() ?: break
                    if (down) { client.close(); continue }
                    val upstream = Socket(InetAddress.getLoopbackAddress(), target)
                    open += listOf(client, upstream)
                    pipe(client, upstream) { requests += Regex("(?m)^[A-Z]+ /\\S*").findAll(it).map { m -> m.value } }
                    pipe(upstream, client) {}
                }
            }
        }

        /** The request lines ("POST /app/v2/programs") the app sent through. */
        val requests = CopyOnWriteArrayList<String>()

        private fun pipe(from: Socket, to: Socket, seen: (String) -> Unit) = thread(isDaemon = true) {
            runCatching {
                val buffer = ByteArray(8192)
                while (true) {
                    val n = from.getInputStream().read(buffer)
                    if (n < 0) break
                    seen(String(buffer, 0, n, Charsets.ISO_8859_1))
                    to.getOutputStream().write(buffer, 0, n)
                }
            }
            runCatching { to.shutdownOutput() }
        }

        fun close() {
            listener.close()
            open.forEach { it.close() }
        }
    }
}
