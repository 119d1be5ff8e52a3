package com.zalnovan.zalnovan.buisness.datasource.network.programs.responses.read

import com.google.gson.annotations.SerializedName

/**
 * One page of programs, the same Laravel paginator shape as DestinationsResponses.
 */
data class ProgramResponses(
    @SerializedName("current_page")
    val currentPage: Int,
    @SerializedName("data")
    val data: List<Data>,
    @SerializedName("last_page")
    val lastPage: Int,
    @SerializedName("per_page")
    val perPage: Int,
    @SerializedName("total")
    val total: Int
)
