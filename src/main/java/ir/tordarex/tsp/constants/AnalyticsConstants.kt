/*
 * Holds analytics constants: a platform string built on first use from the device's first
 * supported ABI (or "universal"), a worker tag, and a POS flag.
 */
package ir.tordarex.tsp.constants

import android.os.Build

object AnalyticsConstants {
    val PLATFORM by lazy {
        "android-goldposdemo-goldposdemo-${Build.SUPPORTED_ABIS.firstOrNull() ?: "universal"}"
    }
    const val INVOICE_WORKER_TAG: String = "INVOICE_WORKER"
    val isPos: Boolean get() = "pos".lowercase().contains("pos")
}
