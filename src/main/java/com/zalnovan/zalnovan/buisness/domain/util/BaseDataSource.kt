/*
 * Turns one suspending Retrofit call into a cold Flow that emits one ApiResult, running the call
 * on Dispatchers.IO through flowOn. A non-null body becomes a Success. A 204 with no body and the
 * message "No Content" becomes a Success carrying a toast UiState. Any other response goes to
 * convertErrorBody, which reads the JSON error body into an Error. Exceptions thrown while the
 * flow runs are caught and emitted as whatever serverErrorException builds from them.
 */
package com.zalnovan.zalnovan.buisness.domain.util

import com.zalnovan.zalnovan.buisness.datasource.network.util.serverErrorException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

abstract class BaseDataSource {

    /**
     * The call runs only when the returned flow is collected, and runs again for each new
     * collection.
     */
    protected suspend fun <T> getResult(call: suspend () -> Response<T>): Flow<ApiResult<T>> = flow {
                val response = call()
                val code = response.code()
                if (response.isSuccessful && response.body() != null) {
                    emit(ApiResult.Success(response.body(), null))
                } else if (response.isSuccessful && response.body() == null && response.code() == 204 && response.message() == "No Content") {
                    emit(
                        ApiResult.Success(
                            response.body(), UiState(
                                message = "با موفقیت حذف شد",
                                uiComponentType = UIComponentType.Toast,
                                messageType = MessageType.Success, statusCode = response.code()
                            )
                        )
                    )
                }
               else if(code == 429 || code == 404){
                       // A 429 or 404 is emitted as the error convertErrorBody makes of it, so
                       // collectors get a result for these codes too.
                       emit(convertErrorBody(response))
                       Timber.e("Response = ${response} code = ${response.code()}")
               }
               else {
                 val result = convertErrorBody(response)
                 emit(result)
                 Timber.e("Response = $response code = ${response.code()}")
              }
        }
            .catch {
                emit(serverErrorException(it))
            }
            .flowOn(Dispatchers.IO)


    fun <T> convertErrorBody(response: Response<T>): ApiResult<T> {
        return try {

             // A null error body makes !! throw a NullPointerException that neither catch below
             // handles. Inside getResult, that exception ends in the flow's catch.
             val jObjError = JSONObject(response.errorBody()!!.string())
             // optString returns an empty string, not null, for a missing key, so an empty
             // message falls back to the error text.
             val msg = jObjError.optString(ErrorHandling.MESSAGE_KEY)
             val error = jObjError.optString(ErrorHandling.ERROR_KEY)
             Timber.e(" => ${response.code()} + ${msg ?: error ?: "پاسخی دریافت نشد"}")

             return ApiResult.Error(
                 msg.ifEmpty { error },
                 response.code(),
                 MessageType.Error
             )

         } catch (e: JSONException) {

             //error body can not be converted into json
             Timber.e("JSONException => ${response.code()} + ${e.message}")

             // When the error body is not JSON, 429 and 404 get MessageType.None and every other
             // code gets MessageType.Error. Both keep the exception text with a leading space.
             if (response.code() == 429 || response.code() == 404) {
                 ApiResult.Error(
                     " ${e.message}", response.code(), MessageType.None
                 )
             }
             else {
                 ApiResult.Error(
                     " ${e.message}", response.code(), MessageType.Error
                 )
             }
         } catch (e: HttpException) {
             Timber.e("HttpException => ${response.code()} + ${e.message()}")
             // This branch takes its code from the exception, not from the response.
             ApiResult.Error(e.message!!, e.code(), MessageType.Error)
         }
     }
}
