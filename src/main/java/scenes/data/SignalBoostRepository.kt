package scenes.data

import android.content.Context
import android.net.wifi.WifiManager
import app.common.context.AppContextHolder
import kotlinx.coroutines.delay

/**
 * Prepares a signal boost: asks the Wi-Fi for a fresh scan of the networks around and gives it the
 * time to answer.
 */
class SignalBoostRepository {
    suspend fun prepare() {
        // Taken from the application context, which outlives any screen.
        val wifi = AppContextHolder.get().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        @Suppress("DEPRECATION")
        wifi.startScan()
        // startScan() only asks for a scan and the results come later, so the coroutine waits for
        // them. delay suspends without blocking the thread.
        delay(SCAN_TIME_MS)
    }

    companion object {
        const val SCAN_TIME_MS = 2000L
    }
}
