/*
 * Answers three yes/no questions about the device from separate sources: the active network's
 * transports, the Build fields and the presence of fixed su paths. No state is kept, so every call
 * checks afresh.
 */
package security

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import java.io.File

/** Checks of the device the header data reports: VPN in use, emulator-like build, root. */
object DeviceChecker {
    @JvmStatic
    fun isVpnConnected(context: Context): Boolean {
        // A missing service, or one that is not a ConnectivityManager, gives false rather than an
        // exception.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // No active network, or one without capabilities, also counts as no VPN.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }

    /**
     * Every match is case-sensitive, so a model containing "emulator" in lower case does not
     * satisfy the MODEL test.
     */
    @JvmStatic
    fun isSuspiciousBuild(): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") ||
            Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for") ||
            Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")

    /**
     * any stops at the first of the four paths that exists.
     */
    @JvmStatic
    fun isRooted(context: Context): Boolean =
        listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk").any { File(it).exists() }
}
