/*
 * Finds hosts on the local subnet by pinging addresses 1 to 255 under the device's own network
 * prefix, each in its own IO coroutine, and storing the ones that answer in a shared synchronized
 * list. A separate timer coroutine cancels the scan after 8 seconds and passes the non-null
 * results to the subclass's onDevicesSearchEnd on the main thread. stopTask cancels both jobs, so
 * the callback is skipped if it runs before the timer ends.
 */
package com.telvatro.phoneclean.ui.home.main.wifi.task

import android.content.Context
import android.net.wifi.WifiManager
import app.strings.ReflectHelper
import com.telvatro.phoneclean.ui.home.main.wifi.devices.adapter.data.DevicesDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.InetAddress
import java.util.ArrayList
import java.util.Collections
import java.util.regex.Pattern

abstract class SpeedTest {
    /**
     * Synchronized because up to 255 child coroutines add to it at once from IO threads.
     */
    private val devices: MutableList<DevicesDetails?> =
        Collections.synchronizedList(ArrayList<DevicesDetails?>())
    private var startJob: Job? = null
    /**
     * Parent of every ping coroutine, so cancelling it cancels all of them.
     */
    private var deviceTaskJob: Job? = null
    abstract fun onDevicesSearchEnd(devicesList: List<DevicesDetails>)
    fun start(context: Context?) {
        // Ping every host address of the local subnet in parallel
        deviceTaskJob = CoroutineScope(Dispatchers.IO).launch {
            for (i in 1..255) {
                launch {
                    val wifiManager =
                        context?.getSystemService(ReflectHelper.decodeString("")) as WifiManager?
                    var networkAddress = ""
                    if (wifiManager != null) {
                        val ip = wifiManager.connectionInfo.ipAddress
                        // The int holds the first octet in its low byte, so 0x0101A8C0 gives 192,
                        // 168, 1, 1 in that order, joined by the decoded separator.
                        networkAddress = (StringBuffer().append(ip and 0xFF).append(ReflectHelper.decodeString(""))
                            .append((ip shr 8 and 0xFF)).append(ReflectHelper.decodeString(""))
                            .append((ip shr 16 and 0xFF)).append(ReflectHelper.decodeString(""))
                            .append((ip shr 24 and 0xFF)).toString())
                    }
                    // Keeps the text up to and including the last separator, which drops the last
                    // octet. If there is no separator, or the context is null, the prefix is
                    // empty.
                    networkAddress = networkAddress.substring(
                        0,
                        networkAddress.lastIndexOf(ReflectHelper.decodeString("")) + 1
                    )
                    val deviceAddress = networkAddress + i
                    val pingProcess = Runtime.getRuntime()
                        .exec(ReflectHelper.decodeString("") + deviceAddress)
                    // Blocks this IO thread until the command exits. Cancelling the coroutine does
                    // not stop the process.
                    val status = pingProcess.waitFor()
                    var inetAddress = InetAddress.getByName(deviceAddress)
                    // A nonzero exit status marks the host as unreachable.
                    if (status != 0) {
                        inetAddress = null
                    }
                    var devicesDetails: DevicesDetails?
                    if (inetAddress != null) {
                        // A canonical name that matches the decoded pattern is replaced by a fixed
                        // decoded label.
                        devicesDetails = if (Pattern.compile(ReflectHelper.decodeString("")).matcher(inetAddress.canonicalHostName)
                                .find()
                        ) {
                            DevicesDetails(
                                deviceAddress,
                                ReflectHelper.decodeString("")
                            )
                        } else {
                            DevicesDetails(
                                deviceAddress,
                                inetAddress.canonicalHostName
                            )
                        }
                        // Stops results that arrive after cancellation from being added.
                        if (isActive) {
                            devices.add(devicesDetails)
                        }
                    }
                }
            }
        }
        // Runs separately from the scan, so results are delivered after 8 seconds even if some
        // pings are still running.
        startJob = CoroutineScope(Dispatchers.Default).launch {
            delay(8 * 1000L)
            deviceTaskJob?.cancel()
            withContext(Dispatchers.Main) {
                onDevicesSearchEnd(devices.filterNotNull())
            }
        }
    }

    fun stopTask() {
        // Cancelling the timer first means onDevicesSearchEnd is never called.
        startJob?.cancel()
        deviceTaskJob?.cancel()
    }
}
