/*
 * Declares the app's Retrofit HTTP API: each suspend method maps to one endpoint relative to the
 * configured base URL, and every call except version sends the caller's token as the Authorization
 * header. Request bodies are plain HashMaps that the configured converter serialises, and replies
 * parse into the account, destination and program models. Methods returning Response<T> hand back
 * the status and error body without throwing. The destinations and programs methods return the
 * bare body instead, so they throw on a non-2xx reply.
 */
package com.zalnovan.zalnovan.buisness.datasource.network

import com.zalnovan.zalnovan.buisness.datasource.network.account.AccountResponses
import com.zalnovan.zalnovan.buisness.datasource.network.destinations.responses.Data
import com.zalnovan.zalnovan.buisness.datasource.network.destinations.responses.DestinationsResponses
import com.zalnovan.zalnovan.buisness.datasource.network.programs.responses.create.CreateProgramResponses
import com.zalnovan.zalnovan.buisness.datasource.network.programs.responses.read.ProgramResponses
import com.zalnovan.zalnovan.buisness.domain.model.ActiveDestinationResponse
import com.zalnovan.zalnovan.buisness.intractors.rtmp.network_response.FetchActiveDestination

import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MainService {


    /**
     * The absolute URL makes Retrofit bypass the base URL for this call only.
     */
    @GET("https://api.streamhost.example/public/v2/android/version")
    suspend fun version(): Response<VersionResponse>

    @GET("profile")
    suspend fun profile(@Header("Authorization") token:String):Response<AccountResponses>

    @POST("destinations")
    suspend fun addDestination(@Header("Authorization") token:String, @Body body:HashMap<String,Any>):Response<Data>

    @PUT("destinations/{id}")
    suspend fun updateDestination(@Header("Authorization") token:String,@Path("id") id:Int, @Body body:HashMap<String,Any>):Response<Data>

    /**
     * Same endpoint as destinations below; this variant keeps the Response wrapper so callers can
     * inspect the status code.
     */
    @GET("destinations")
    suspend fun get(@Header("Authorization") token:String, @Query("page") page: Int):Response<DestinationsResponses>

    @GET("destinations")
    suspend fun destinations(@Header("Authorization") token:String, @Query("page") page: Int):DestinationsResponses

    @DELETE("destinations/{id}")
    suspend fun deleteDestination(@Header("Authorization") token:String,@Path("id") id: Int):Response<ResponseBody>

    @POST("programs")
    suspend fun createProgram(@Header("Authorization") token:String, @Body body:HashMap<String,Any>):Response<CreateProgramResponses>

    @PUT("programs/{id}")
    suspend fun updateProgram(@Header("Authorization") token:String, @Path("id") id: Int, @Body body:HashMap<String,Any>):Response<com.zalnovan.zalnovan.buisness.datasource.network.programs.responses.read.Data>

    @GET("programs/{id}")
    suspend fun program(@Header("Authorization") token:String, @Path("id") id: Int):Response<com.zalnovan.zalnovan.buisness.datasource.network.programs.responses.read.Data>

    @DELETE("programs/{id}")
    suspend fun deleteProgram(@Header("Authorization") token:String,@Path("id") id: Int):Response<ResponseBody>

    /**
     * The fixed type=1 filter stays in the path and Retrofit appends page after it, e.g.
     * programs?type=1&page=2.
     */
    @GET("programs?type=1")
    suspend fun programs(@Header("Authorization") token:String, @Query("page") page: Int):ProgramResponses

    @FormUrlEncoded
    @POST("programs/{id}/destinations")
    suspend fun activeDestinationOnProgram(@Header("Authorization") token:String, @Path("id") programId: Int, @Field("destination") desId: Int):Response<ActiveDestinationResponse>


    /**
     * The argument fills the {id} of the programDestinations path, not a programs path.
     */
    @DELETE("programDestinations/{id}")
    suspend fun deleteActiveDestinationOnProgram(@Header("Authorization") token:String, @Path("id") programId: Int):Response<ResponseBody>


    /**
     * Overload of the POST above with the same name; Kotlin tells them apart because this one has
     * no destination parameter.
     */
    @GET("programs/{id}/destinations")
    suspend fun activeDestinationOnProgram( @Header("Authorization") token: String, @Path("id") programId: Int ):Response<FetchActiveDestination>

    /**
     * Unlike the other request bodies, every value here must be a String.
     */
    @PUT("profile")
    suspend fun updateProfile(@Header("Authorization") token:String,@Body body: HashMap<String,String>):Response<AccountResponses>

    @POST("destinations/{id}/login")
    suspend fun loginInstagram(@Header("Authorization") token:String,@Path("id") id:Int,@Body body: HashMap<String, Any>):Response<ResponseBody>



}
