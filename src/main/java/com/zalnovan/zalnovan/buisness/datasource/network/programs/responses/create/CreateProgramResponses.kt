package com.zalnovan.zalnovan.buisness.datasource.network.programs.responses.create

import com.google.gson.annotations.SerializedName

/**
 * Answer of MainService.createProgram: the new program. AddProgramFragment only checks for
 * success, so just the id and the stream address are kept.
 */
data class CreateProgramResponses(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("android_stream_url")
    val androidStreamUrl: String,
    @SerializedName("stream_key")
    val streamKey: String
)
