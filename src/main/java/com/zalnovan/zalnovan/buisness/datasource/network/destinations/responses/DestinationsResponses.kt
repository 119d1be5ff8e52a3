package com.zalnovan.zalnovan.buisness.datasource.network.destinations.responses

import com.google.gson.annotations.SerializedName
import com.zalnovan.zalnovan.buisness.datasource.network.util.Page

/**
 * One page of destinations in the Laravel paginator shape. Pages are numbered from 1; the last
 * page is reached when currentPage >= lastPage (lastPage is 1 for an empty list).
 */
data class DestinationsResponses(
    @SerializedName("current_page")
    override val currentPage: Int,
    @SerializedName("data")
    override val data: List<Data>,
    @SerializedName("last_page")
    override val lastPage: Int
) : Page<Data>
