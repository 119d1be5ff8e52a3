package com.zalnovan.zalnovan.buisness.datasource.network

import com.google.gson.annotations.SerializedName

/**
 * Answer of MainService.version. MainActivity parses version with Integer.parseInt, so it arrives
 * as a decimal string such as "2".
 */
data class VersionResponse(
    @SerializedName("version")
    val version: String
)
