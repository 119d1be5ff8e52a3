/*
 * Gson-mapped record of an active destination. Each property reads the snake_case JSON field named
 * in its annotation, and the timestamps stay raw strings.
 */
package com.zalnovan.zalnovan.buisness.domain.model

import com.google.gson.annotations.SerializedName

data class ActiveDestinationResponse(
        @SerializedName("created_at")
    val createdAt: String,
        @SerializedName("destination_id")
    val destinationId: String,
        @SerializedName("id")
    val id: Int,
        @SerializedName("program_id")
    val programId: Int,
        @SerializedName("updated_at")
    val updatedAt: String
)
