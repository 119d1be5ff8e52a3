/*
 * Checks how server answers and failures become ApiResult, UiState and DataState values, and how
 * NetworkStatusTracker reports connectivity. A small BaseDataSource subclass runs getResult under
 * runBlocking and collects the whole flow, so each assertion compares every emitted result, not
 * just the first. Failed answers are built with Retrofit's Response.error over an application/json
 * body, so a case varies only the status code and body text. Network status is driven by calling
 * the callback that the tracker registers with Robolectric's shadow ConnectivityManager.
 */
package com.zalnovan.zalnovan

import com.zalnovan.zalnovan.buisness.datasource.network.util.handleUseCaseException
import com.zalnovan.zalnovan.buisness.datasource.network.util.serverErrorException
import com.zalnovan.zalnovan.buisness.domain.util.ApiResult
import com.zalnovan.zalnovan.buisness.domain.util.BaseDataSource
import com.zalnovan.zalnovan.buisness.domain.util.DataState
import com.zalnovan.zalnovan.buisness.domain.util.ErrorHandling
import com.zalnovan.zalnovan.buisness.domain.util.MessageType
import com.zalnovan.zalnovan.buisness.domain.util.UIComponentType
import com.zalnovan.zalnovan.buisness.domain.util.UiState
import android.net.ConnectivityManager
import com.zalnovan.zalnovan.buisness.datasource.network.util.NetworkStatus
import com.zalnovan.zalnovan.buisness.datasource.network.util.NetworkStatusTracker
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import retrofit2.HttpException
import retrofit2.Response

/**
 * The rules every server call rests on: how answers and failures become results and messages.
 * Run by Robolectric for Android's org.json (plain JUnit here would initialise android-all's
 * android.os.Build outside a sandbox and break the Robolectric tests that follow in the same JVM).
 */
@RunWith(RobolectricTestRunner::class)
class RulesTest {

    /**
     * Subclassed only to reach getResult; results collects the flow to the end, so a second
     * emission would make the single-element list comparisons fail.
     */
    private class Source : BaseDataSource() {
        fun <T> results(call: suspend () -> Response<T>) = runBlocking { getResult(call).toList() }
    }

    private val source = Source()
    /**
     * Expected text for a socket timeout; the UnknownHostException case in
     * handleUseCaseExceptionMapsEachFailure expects this same text.
     */
    private val timeout = "عدم برقراری ارتباط،لطفا چند لحظه بعد امتحان کنید"

    /**
     * Generic in T so one helper serves Response<String>, Response<Any> and the HttpException
     * cases below.
     */
    private fun <T> error(code: Int, body: String): Response<T> =
        Response.error(code, body.toResponseBody("application/json".toMediaType()))

    @Test
    fun getResultTurnsEachAnswerIntoItsResult() {
        // A plain 200 with a body yields Success carrying no UiState, so no message is shown.
        assertEquals(listOf(ApiResult.Success("body", null)), source.results { Response.success("body") })

        // A raw okhttp response is built so that Response.success can carry status 204 with a null
        // body; the expected result is Success with a toast UiState that keeps the code 204.
        val noContent = okhttp3.Response.Builder().code(204).message("No Content").protocol(Protocol.HTTP_1_1)
            .request(Request.Builder().url("http://127.0.0.1/").build()).build()
        assertEquals(
            listOf(ApiResult.Success(null, UiState("با موفقیت حذف شد", UIComponentType.Toast, MessageType.Success, 204))),
            source.results { Response.success<String>(null, noContent) })

        // A JSON "message" on a 429 is passed through as the error text, together with the status
        // code.
        assertEquals(listOf(ApiResult.Error("slow down", 429, MessageType.Error)),
            source.results { error<String>(429, """{"message":"slow down"}""") })
        // A non-JSON 404 body is an error the user is not shown.
        val gone = source.results { error<String>(404, "<html>") }.single() as ApiResult.Error
        // Code and message type are compared as a pair; the text itself is not pinned for this
        // case.
        assertEquals(404 to MessageType.None, gone.code to gone.messageType)

        assertEquals(listOf(ApiResult.Error("bad input", 422, MessageType.Error)),
            source.results { error<String>(422, """{"message":"bad input"}""") })
        // With no "message" key, the "error" key's text is used, here for a 500.
        assertEquals(listOf(ApiResult.Error("x", 500, MessageType.Error)),
            source.results { error<String>(500, """{"error":"x"}""") })
        // A 502 with a non-JSON body is still shown to the user (MessageType.Error), and some
        // non-blank text is produced.
        val notJson = source.results { error<String>(502, "<html>") }.single() as ApiResult.Error
        assertEquals(502, notJson.code)
        assertEquals(MessageType.Error, notJson.messageType)
        assertTrue(notJson.exception!!.isNotBlank())

        // A thrown exception, with no HTTP status, is reported with code 0.
        assertEquals(listOf(ApiResult.Error(timeout, 0, MessageType.Error)),
            source.results<String> { throw SocketTimeoutException() })
    }

    /** NetworkStatusTracker: losing one of two networks keeps the status available; losing the last does not. */
    @Test
    fun networkStatusIsUnavailableOnlyWhenNoNetworkIsLeft() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val statuses = mutableListOf<NetworkStatus>()
        // Collects on runBlocking's single thread, so the collector only runs while this coroutine
        // yields.
        val collecting = launch { NetworkStatusTracker(app).networkStatus.collect { statuses += it } }
        // The tracker registers its callback only once collection starts, so this yields until the
        // callback exists.
        while (connectivity.networkCallbacks.isEmpty()) yield()
        val callback = connectivity.networkCallbacks.single()
        val (wifi, cellular) = ShadowNetwork.newInstance(1) to ShadowNetwork.newInstance(2)
        callback.onAvailable(wifi)
        callback.onAvailable(cellular)
        // With the cellular network still up, losing wifi adds no emission: only the two
        // onAvailable calls appear.
        callback.onLost(wifi)
        // Five yields give the collector time to receive anything pending before the list is
        // checked.
        repeat(5) { yield() }
        assertEquals(listOf(NetworkStatus.Available, NetworkStatus.Available), statuses)
        callback.onLost(cellular)
        repeat(5) { yield() }
        assertEquals(NetworkStatus.Unavailable, statuses.last())
        // Cancelling the collector lets runBlocking return; otherwise the flow would keep it
        // waiting.
        collecting.cancel()
    }

    @Test
    fun errorHandlingPicksTheServersText() {
        fun text(body: String) = ErrorHandling.convertErrorBody(error<Any>(400, body))
        // "message" wins over "error" when both are present.
        assertEquals("m", text("""{"message":"m","error":"e"}"""))
        // A blank "message" falls back to "error".
        assertEquals("e", text("""{"message":"  ","error":"e"}"""))
        // An empty "message" with no "error" gives a fixed notice instead of an empty string.
        assertEquals("پیغامی از سرور دریافت نشد!", text("""{"message":""}"""))
        // A body that is not JSON gives a different fixed notice.
        assertEquals("پاسخی داده نشد،لطفا چند لحظه بعد دوباره تلاش کنید!", text("not json"))
    }

    @Test
    fun serverErrorExceptionMapsEachFailure() {
        // The second argument names the JSON key to read the text from; the result is trimmed
        // before comparing.
        val http = serverErrorException<Any>(HttpException(error<Any>(403, """{"message":"denied"}""")), "message")
                as ApiResult.Error
        assertEquals("denied", http.exception!!.trim())
        assertEquals(403, http.code)
        assertEquals(ApiResult.Error(timeout, 0, MessageType.Error), serverErrorException<Any>(SocketTimeoutException()))
        // An unknown host gets its own text, unlike the handleUseCaseException mapping below.
        assertEquals(ApiResult.Error("پاسخی دریافت نشد", 0, MessageType.Error), serverErrorException<Any>(UnknownHostException()))
        // Any other IOException keeps its own message but is not shown to the user
        // (MessageType.None).
        assertEquals(ApiResult.Error("disk full", 0, MessageType.None), serverErrorException<Any>(IOException("disk full")))
    }

    @Test
    fun handleUseCaseExceptionMapsEachFailure() {
        // Asserts the ERROR status for every case and returns just the UiState to compare.
        fun ui(e: Throwable, key: String? = null): UiState {
            val state = handleUseCaseException<Any>(e, key)
            assertEquals(DataState.Status.ERROR, state.status)
            return state.stateMessage!!.uiState
        }
        // An HTTP failure becomes a toast that keeps the status code.
        assertEquals(UiState("denied", UIComponentType.Toast, MessageType.Error, 403),
            ui(HttpException(error<Any>(403, """{"message":"denied"}""")), "message"))
        // Network failures become dialogs without a code.
        assertEquals(UiState(timeout, UIComponentType.Dialog, MessageType.Error), ui(SocketTimeoutException()))
        assertEquals(UiState(timeout, UIComponentType.Dialog, MessageType.Error), ui(UnknownHostException()))
        assertEquals(UiState("disk full", UIComponentType.Dialog, MessageType.Error), ui(IOException("disk full")))
    }
}
