/*
 * Builds the list of installed apps that are neither system apps nor in the stopped state, leaving
 * out this app itself, as RunningApp entries with icon, label and package name.
 */
package com.telvatro.phoneclean.ui.home.main.appprocess

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import app.processlist.RunningApp

internal object RunningApps {

    /**
     * The infix and binds tighter than <=, so each filter keeps a package only when that flag bit
     * is clear; the sequence is lazy, so icons and labels load only for packages that pass all
     * three filters.
     */
    fun get(context: Context): List<RunningApp> {
        val packageManager = context.packageManager

        // 排除自身、系统应用和已停止的应用
        return packageManager.getInstalledPackages(PackageManager.GET_META_DATA)
            .asSequence()
            .filter { context.packageName != it.packageName }
            .filter { it.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM <= 0 }
            .filter { it.applicationInfo.flags and ApplicationInfo.FLAG_STOPPED <= 0 }
            .map {
                val applicationInfo = it.applicationInfo
                val packageName = applicationInfo.packageName
                try {
                    RunningApp(
                        applicationInfo.loadIcon(packageManager),
                        applicationInfo.loadLabel(packageManager),
                        packageName
                    )
                } catch (e: Exception) {
                    // A package whose icon or label fails to load becomes null here and is dropped
                    // by filterNotNull, so one bad entry does not empty the whole list.
                    null
                }
            }
            .filterNotNull()
            .toList()
    }
}
