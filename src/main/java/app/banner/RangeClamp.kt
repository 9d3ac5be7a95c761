package app.banner

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Bounds for the VPN's timers, and the network gate for restoring the tunnel on its own. */
object RangeClamp {
    /** value kept within min..max. */
    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    /**
     * The mobile network gate: a tunnel is restored without asking only while the device is on a
     * network that is not mobile data (Wi-Fi, Ethernet, ...). No network, or a cellular one, says
     * no.
     */
    @JvmStatic
    fun shouldRestore(context: Context): Boolean {
        val connectivity = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val network = connectivity.activeNetwork ?: return false
        val capabilities = connectivity.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }
}
