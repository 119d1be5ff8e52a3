package com.zalnovan.zalnovan.buisness.datasource.network.auth

import java.util.HashMap

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Sign-in calls; paths resolve against Constants.BASE_URL and send no Authorization header.
 */
interface AuthService {

    /**
     * body is the ready-built multipart form (cellphone, password) from AuthFragment. It goes as
     * @Body, so its own multipart/form-data content type and boundary are sent unchanged;
     * Retrofit's @Multipart would need @Part parameters instead of one prebuilt body.
     */
    @POST("login")
    suspend fun login(@Body body: RequestBody): Response<AuthResponse>

    /**
     * JSON {cellphone, captcha}; a 2xx answer means the code was sent.
     */
    @POST("otp/request")
    suspend fun otpRequest(@Body body: HashMap<String, String>): Response<ResponseBody>

    /**
     * JSON {cellphone, otp}; the user is created on first sign-in.
     */
    @POST("otp/verify")
    suspend fun verifyOtp(@Body body: HashMap<String, String>): Response<AuthResponse>
}
