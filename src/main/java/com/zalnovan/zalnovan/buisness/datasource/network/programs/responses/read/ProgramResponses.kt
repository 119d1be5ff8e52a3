package com.zalnovan.zalnovan.buisness.datasource.network.programs.responses.read

import com.google.gson.annotations.SerializedName
import com.zalnovan.zalnovan.buisness.datasource.network.util.Page

/**
 * One page of programs, the same Laravel paginator shape as DestinationsResponses.
 */
data class ProgramResponses(
    @SerializedName("current_page")
    override val currentPage: Int,
    @SerializedName("data")
    override val data: List<Data>,
    @SerializedName("last_page")
    override val lastPage: Int
) : Page<Data>
