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
        val am = context.getSystemService(ReflectHelper.decode("")) as ActivityManager?
        val mi = ActivityManager.MemoryInfo()
        am?.also {
            try {
                it.getMemoryInfo(mi)
            } catch (ignore: Exception) {
            }
        }
        val used = mi.totalMem - mi.availMem
        fun Float.toMg() = this / RunningAppViewModel.maxItemCount.toDouble().pow(3).toFloat()
        val usedSize = used.toFloat().toMg()
        val totalSize = mi.totalMem.toFloat().toMg()
        FloatSize(usedSize, totalSize)
    }

    vm.appList.value = withContext(CoroutineDispatchers.Default) {
        RunningApps.get(context)
    }
}
