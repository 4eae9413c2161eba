/*
 * Fills the view model in order: RAM usage on the IO dispatcher, then the running app list on the
 * Default dispatcher. The second withContext starts only after the first returns, so sizeInfo is
 * set before appList.
 */
package com.telvatro.phoneclean.ui.home.main.appprocess

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import kotlinx.coroutines.Dispatchers as CoroutineDispatchers
import app.processlist.FloatSize
import app.processlist.RunningAppViewModel
import app.strings.ReflectHelper
import kotlin.math.pow
import kotlinx.coroutines.withContext

suspend fun loadRunningApps(vm: RunningAppViewModel, context: Context) {
    vm.sizeInfo.value = withContext(CoroutineDispatchers.IO) {
        val activityManager = context.getSystemService(ReflectHelper.decode("")) as ActivityManager?
        val memoryInfo = ActivityManager.MemoryInfo()
        // If the service is null or getMemoryInfo throws, memoryInfo keeps its zero defaults, so
        // used and total both become 0.
        activityManager?.also {
            try {
                it.getMemoryInfo(memoryInfo)
            } catch (ignore: Exception) {
            }
        }
        val used = memoryInfo.totalMem - memoryInfo.availMem
        // This divides by bytesPerKilobyte cubed; if that were 1024, 2147483648 bytes would become
        // 2.0.
        fun Float.toGb() = this / RunningAppViewModel.bytesPerKilobyte.toDouble().pow(3).toFloat()
        val usedSize = used.toFloat().toGb()
        val totalSize = memoryInfo.totalMem.toFloat().toGb()
        FloatSize(usedSize, totalSize)
    }

    vm.appList.value = withContext(CoroutineDispatchers.Default) {
        RunningApps.get(context)
    }
}
