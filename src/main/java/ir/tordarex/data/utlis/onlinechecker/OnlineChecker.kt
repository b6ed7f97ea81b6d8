/*
 * Reports whether the active network claims internet capability; a missing connectivity service,
 * no active network or no such capability each give false.
 */
package ir.tordarex.data.utlis.onlinechecker

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class OnlineChecker(private val context: Context) {
    fun isOnline(): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        return manager.getNetworkCapabilities(manager.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }
}
