/*
 * Declares the OTP contract: each call returns a flow of DataState, holding either the raw OTP
 * request response or the AuthToken produced by verification.
 */
package com.zalnovan.zalnovan.buisness.intractors.auth.otp

import com.zalnovan.zalnovan.buisness.domain.model.AuthToken
import com.zalnovan.zalnovan.buisness.domain.util.DataState

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body

interface OtpIntractor {
    suspend fun otpRequest(@Body body: HashMap<String, String>):
            Flow<DataState<Response<ResponseBody>>?>
    suspend fun verifyOtp(body: HashMap<String, String>): Flow<DataState<AuthToken?>>
}
