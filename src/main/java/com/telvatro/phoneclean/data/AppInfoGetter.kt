/*
 * Lists installed packages on the IO dispatcher and passes each package name, one at a time, to a
 * suspend callback, with an option to skip system apps. Icon, label and install checks go through
 * the same package manager lookup. One shared object is reached through `Holder`, and it also
 * keeps a lazily drawn random number.
 */
package com.telvatro.phoneclean.data

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import kotlinx.coroutines.Dispatchers as CoroutineDispatchers
import kotlinx.coroutines.withContext
import app.strings.ReflectHelper
import kotlin.random.Random

/**
 * 应用信息获取器
 */
class AppInfoGetter {
    /**
     * -1 means no value has been drawn yet: getRandomValue draws one on first use and refresh sets
     * this back.
     */
    @JvmField var randomValue: Int = -1

    companion object {
        /**
         * Both fields point to the same `Holder.instance`, so callers using either name share one
         * object and its cached value.
         */
        @JvmField
        val instance: AppInfoGetter = Holder.instance

        @JvmField
        val INSTANCE: AppInfoGetter = Holder.instance

        @JvmStatic
        suspend fun startScanSkippingSystem(
            getter: AppInfoGetter,
            context: Context?,
            callback: suspend (String) -> Unit
        ) {
            // The companion version forwards to the private scan with system apps excluded, and
            // the member overload passes `this` to it.
            getter.scanPackages(context, skipSystem = true, callback = callback)
        }
    }

    object Holder {
        @JvmField
        val instance = AppInfoGetter()
    }

    suspend fun startScanSkippingSystem(context: Context?, callback: suspend (String) -> Unit) =
        startScanSkippingSystem(this, context, callback)

    suspend fun startScan(context: Context?, callback: suspend (String) -> Unit) {
        scanPackages(context, skipSystem = false, callback = callback)
    }

    /**
     * 获取应用图标
     * @param context 上下文
     * @param packageName 包名
     * @return 应用图标
     */
    fun getAppIcon(context: Context?, packageName: String): Drawable? {
        // Any exception from the lookup, such as a missing package, makes this return null.
        return try {
            val pm = context?.packageManager
            val appInfo = pm?.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            appInfo?.loadIcon(context!!.packageManager!!)
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getInstalledPackageNames(
        context: Context?,
        skipSystem: Boolean
    ): List<String> {
        val packageNames = mutableListOf<String>()

        // Names are appended in the order the scan emits them, and a null context yields an empty
        // list.
        scanPackages(context, skipSystem) { pkg ->
            packageNames.add(pkg)
        }

        return packageNames
    }

    /**
     * 获取应用标签（显示名称）
     * @param context 上下文
     * @param packageName 包名
     * @return 应用标签
     */
    fun getAppLabel(context: Context?, packageName: String): String? {
        return try {
            val pm = context?.packageManager
            val appInfo = pm?.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            appInfo?.loadLabel(context!!.packageManager!!).toString()
        } catch (e: Exception) {
            null
        }
    }

    /** Drops the cached value, so the next getRandomValue() draws a new one. */
    fun refresh() {
        randomValue = -1
    }

    // 首次调用时在 [12, 31) 内随机生成并缓存
    fun getRandomValue(): Int {
        // A drawn value always lies from 12 to 30, so it can never collide with the -1 marker.
        if (randomValue == -1) {
            val random = Random.Default
            randomValue = random.nextInt(12, 31)
        }
        return randomValue
    }

    /**
     * 检查应用是否安装
     * @param context 上下文
     * @param packageName 包名
     * @return 是否已安装
     */
    suspend fun isInstalled(context: Context?, packageName: String): Boolean {
        // A failed lookup throws, which maps to false, and the check runs on the IO dispatcher.
        return withContext(CoroutineDispatchers.IO) {
            try {
                context?.packageManager?.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    // ==================== 内部实现 ====================
    private suspend fun scanPackages(
        context: Context?,
        skipSystem: Boolean,
        callback: suspend (String) -> Unit
    ) {
        withContext(CoroutineDispatchers.IO) {
            // With no context the callback is never called.
            if (context == null) return@withContext
            val pm = context.applicationContext.packageManager
            val packages = pm.getInstalledPackages(PackageManager.GET_META_DATA)

            for (pkg in packages) {
                val pkgName = pkg.packageName
                // Any package whose name equals the decoded value is left out.
                if (pkgName == ReflectHelper.decodeString("")) continue

                // 跳过系统应用
                if (skipSystem && (pkg.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0) continue

                // Each callback is awaited before the next package is handled.
                callback(pkgName)
            }
        }
    }
}
