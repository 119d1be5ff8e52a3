@file:JvmName("NetworkStatusTrackerKt")

package com.zalnovan.zalnovan.buisness.datasource.network.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Calls the matching lambda on every emission, repeated statuses included.
 */
fun <Result> Flow<NetworkStatus>.map(
    onUnavailable: suspend () -> Result,
    onAvailable: suspend () -> Result
): Flow<Result> = map { status ->
    when (status) {
        NetworkStatus.Unavailable -> onUnavailable()
        NetworkStatus.Available -> onAvailable()
    }
}
