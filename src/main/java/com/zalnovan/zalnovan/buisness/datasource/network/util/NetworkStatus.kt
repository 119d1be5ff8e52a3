package com.zalnovan.zalnovan.buisness.datasource.network.util

/**
 * Represents the status of the network.
 */
sealed class NetworkStatus {
    /**
     * Only two states, so a `when` over them needs no else branch.
     */
    object Available : NetworkStatus() //Network is on/good/available
    object Unavailable : NetworkStatus() //Network is off/bad/unavailable
}
