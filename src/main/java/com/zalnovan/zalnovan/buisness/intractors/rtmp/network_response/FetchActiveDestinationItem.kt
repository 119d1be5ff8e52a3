/*
 * Holds one active-destination record; SerializedName maps snake_case JSON keys such as program_id
 * onto these properties.
 */
package com.zalnovan.zalnovan.buisness.intractors.rtmp.network_response

import com.google.gson.annotations.SerializedName

data class FetchActiveDestinationItem(
    @SerializedName("destination_id")
    val destinationId: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("program_id")
    val programId: Int
)
