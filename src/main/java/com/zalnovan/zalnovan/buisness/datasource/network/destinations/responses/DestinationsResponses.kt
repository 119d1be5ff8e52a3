package com.zalnovan.zalnovan.buisness.datasource.network.destinations.responses

import com.google.gson.annotations.SerializedName

/**
 * One page of destinations in the Laravel paginator shape. Pages are numbered from 1; the last
 * page is reached when currentPage >= lastPage (lastPage is 1 for an empty list).
 */
data class DestinationsResponses(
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
