/*
 * Turns a failure from a network call into an ApiResult.Error, picking message text, status code
 * and message type by exception kind. HTTP failures take their message from the JSON error body
 * through convertErrorBody.
 */
package com.zalnovan.zalnovan.buisness.datasource.network.util

import com.zalnovan.zalnovan.buisness.domain.util.ApiResult
import com.zalnovan.zalnovan.buisness.domain.util.MessageType
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.json.JSONObject
import retrofit2.HttpException
import timber.log.Timber

fun <T> serverErrorException(
        e: Throwable? = null,
        error_key: String? = null
): ApiResult<T> {
    e?.printStackTrace()
    // Needs a non-null error_key here. A 404 whose body holds that key gives code 404 and the
    // key's value with a leading space.
    if (e is HttpException) {
        val errorResponse = convertErrorBody(e, error_key!!)
        Timber.e(" HttpException")
        return ApiResult.Error(
                exception = " $errorResponse",
                code = e.code(),
                messageType = MessageType.None
        )
    } else if (e is SocketTimeoutException) {
        // Timeouts and unknown hosts get fixed messages flagged as errors, and code stays at its
        // default of 0.
        Timber.e("SocketTimeoutException")
        return ApiResult.Error(
                exception = "عدم برقراری ارتباط،لطفا چند لحظه بعد امتحان کنید",
                messageType = MessageType.Error
        )
    } else if (e is UnknownHostException) {
        Timber.e("UnknownHostException")
        return ApiResult.Error(
                exception = "پاسخی دریافت نشد",
                messageType = MessageType.Error

        )
    } else {
        // A null e logs the word null and returns a null message.
        Timber.e(e?.message.toString())
        return ApiResult.Error(
                exception = e?.message,
                messageType = MessageType.None
        )
    }
}


// Reads the error body as JSON and returns the value under error_key, or the exception message on failure.
private fun convertErrorBody(throwable: HttpException, error_key: String): String? {
    return try {
        // A missing response or body fails the !! and goes to the catch, as bad JSON or an absent
        // key does.
        val errorBody = throwable.response()?.errorBody()!!.charStream().readText()

        val jsonObject = JSONObject(errorBody)
        Timber.e(jsonObject.getString(error_key))
        jsonObject.getString(error_key)
    } catch (exception: Exception) {
        Timber.d(exception.message)
        exception.message
    }

}
