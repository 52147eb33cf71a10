/*
 * Reports whether the active network offers a Wi-Fi, cellular or Ethernet transport. It checks
 * transport types only, not whether the internet is reachable.
 */
package com.selsalix.motionvibe.utils

import android.content.Context
import android.net.NetworkCapabilities

class ConnectivityManager {
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        // No capabilities, as with no active network, means false.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }
}
