/*
 * Reports whether the device has a usable network, either as a one-off check or as a stream of
 * changes. The companion's isOnline inspects the active network's transports and answers at once.
 * networkStatus registers a connectivity callback when collected, tracks which internet networks
 * are up, and emits Available or Unavailable until the collector stops. The map extension turns
 * that stream into caller-defined values.
 */
package com.zalnovan.zalnovan.buisness.datasource.network.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import timber.log.Timber

class NetworkStatusTracker(context: Context) {
    /**
     * Taken from the constructor's context once; every collection of networkStatus registers its
     * callback with this manager.
     */
    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    companion object{
        /**
         * Gives true only when the active network reports cellular, Wi-Fi or Ethernet transport;
         * no active network (null capabilities) or any other transport gives false.
         */
        fun isOnline(context: Context): Boolean {
            var isOnline = false
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (capabilities != null) {
                when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        Timber.i("Internet","NetworkCapabilities.TRANSPORT_CELLULAR")
                        isOnline = true
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        Timber.i("Internet","NetworkCapabilities.TRANSPORT_WIFI")
                        isOnline = true
                    }
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        Timber.i("Internet","NetworkCapabilities.TRANSPORT_ETHERNET")
                        isOnline = true
                    }
                }
            }else isOnline = false
            return isOnline
        }
    }

    /**
     * Returns a [Flow] of [NetworkStatus] which indicates the status of the network.
     * Depends on the `ACCESS_NETWORK_STATE` permission
     */
    val networkStatus: Flow<NetworkStatus> = callbackFlow {
        // Callbacks cannot suspend, so they use `trySend`. A send that fails is dropped.
        // The networks up now; losing one of several (Wi-Fi while cellular stays) is not offline.
        val available = mutableSetOf<Network>()
        // Available is sent for each network that comes up, so two networks give two Available
        // emissions; with {Wi-Fi, cellular} in the set, losing Wi-Fi leaves one and sends nothing.
        val networkStatusCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onUnavailable() {
                trySend(NetworkStatus.Unavailable)
            }

            override fun onAvailable(network: Network) {
                available += network
                trySend(NetworkStatus.Available)
            }

            override fun onLost(network: Network) {
                available -= network
                if (available.isEmpty()) trySend(NetworkStatus.Unavailable)
            }
        }

        // Only networks with the internet capability reach the callback, so the set holds just
        // those.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        connectivityManager.registerNetworkCallback(request, networkStatusCallback)
        // The flow is cold: each collector registers its own callback, and ending that collection
        // unregisters it here.
        awaitClose { connectivityManager.unregisterNetworkCallback(networkStatusCallback) }

    }
}

/**
 * The when needs no else because NetworkStatus is sealed with exactly two objects.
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
