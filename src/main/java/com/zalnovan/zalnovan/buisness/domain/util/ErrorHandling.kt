/*
 * Keeps the JSON keys and message texts used for server errors, plus a helper that reduces a
 * failed response's error body to one display string.
 */
package com.zalnovan.zalnovan.buisness.domain.util

import java.io.IOException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

class ErrorHandling {


    companion object {
        const val MESSAGE_KEY = "message"
        const val ERROR_KEY = "error"

        // Error messages
        const val ERROR_NO_PREVIOUS_AUTH_USER = "No previously authenticated user. This error can be ignored."
        const val ERROR_SAVE_AUTH_TOKEN = "Error saving authentication token.\nTry restarting the app."


        @Throws(IOException::class)
        fun <T> convertErrorBody(
            response: Response<T>
        ): String {
            // Only JSONException is caught here, so an IOException from string() or a null error
            // body still reaches the caller.
            return try {
                val jObjError = JSONObject(response.errorBody()!!.string())
                val msg = jObjError.optString(MESSAGE_KEY)
                val error  = jObjError.optString(ERROR_KEY)
                // The message field wins if it is non-blank, then error, then a fixed text. For
                // example, {"message":" ","error":"Expired"} gives "Expired", because a
                // whitespace-only message counts as blank.
                if(msg.isNullOrBlank() == false) msg
                else if (error.isNullOrBlank() == false) error
                else "پیغامی از سرور دریافت نشد!"

            } catch (e: JSONException) {
                "پاسخی داده نشد،لطفا چند لحظه بعد دوباره تلاش کنید!"
            }
        }
    }
}
