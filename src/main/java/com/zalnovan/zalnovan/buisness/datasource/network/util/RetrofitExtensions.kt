/*
 * Turns a failed network call into a DataState error for the UI. HTTP errors become a toast with
 * the server's message and status code; timeouts and unresolved hosts a dialog with a fixed
 * message; anything else a dialog with the exception's own message.
 */
package com.zalnovan.zalnovan.buisness.datasource.network.util

import com.zalnovan.zalnovan.buisness.domain.util.DataState
import com.zalnovan.zalnovan.buisness.domain.util.MessageType
import com.zalnovan.zalnovan.buisness.domain.util.UIComponentType
import com.zalnovan.zalnovan.buisness.domain.util.UiState
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.io.readText
import org.json.JSONObject
import retrofit2.HttpException
import timber.log.Timber

/*
handle retrofit onFailure

 */
fun <T> handleUseCaseException(
    e: Throwable? = null,
    error_key: String? = null
): DataState<T> {
    e?.printStackTrace()
    // error_key must be non-null whenever e is an HttpException, since it is forced here and a
    // null key throws.
    return if (e is HttpException) {
        val errorResponse = convertErrorBody(e, error_key!!)
        Timber.d("StatusCode:${e.code()}")
        DataState.error(
            UiState(
                errorResponse,
                UIComponentType.Toast,
                MessageType.Error,
                e.code()
            )
        )
    } else if (e is SocketTimeoutException) {
        DataState.error(
            UiState(
                "عدم برقراری ارتباط،لطفا چند لحظه بعد امتحان کنید",
                UIComponentType.Dialog,
                MessageType.Error
            )
        )
    } else if (e is UnknownHostException) {
        DataState.error(
            UiState(
                "عدم برقراری ارتباط،لطفا چند لحظه بعد امتحان کنید",
                UIComponentType.Dialog,
                MessageType.Error
            )
        )
    } else {
        // Also reached when e is null, leaving the dialog message null.
        DataState.error(
            UiState(
                e?.message,
                UIComponentType.Dialog,
                MessageType.Error
            )
        )
    }
}

private fun convertErrorBody(
    throwable: HttpException,
    error_key: String
): String? {
    // Returns the string under error_key in the JSON error body, e.g. {"detail":"Bad token"} with
    // key "detail" gives "Bad token"; a missing body, non-JSON text or absent key returns that
    // exception's message instead.
    return try {
        val streamedMessage = throwable.response()?.errorBody()!!.charStream().readText()
        val json = JSONObject(streamedMessage)
        val errorMessage = json.getString(error_key)
        Timber.e(errorMessage)
        errorMessage
    } catch (exception: Exception) {
        Timber.d(exception.message)
        exception.message
    }
}
