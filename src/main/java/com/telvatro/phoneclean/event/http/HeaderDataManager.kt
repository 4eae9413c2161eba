/*
 * Collects device identifiers and environment flags, stores them through ConfigGetter, and later
 * packs them into an encrypted JSON header string. init reads the Android ID into the shared
 * androidId field, fills the environment code and userId only when they are unset, then calls
 * initGaid. initGaid looks up the advertising ID on an IO coroutine and triggers AttrImpl's upload
 * once an ID exists. buildHeaders reads androidId and the stored config values, so it should run
 * after init; until then its Android ID entry is null.
 */
package com.telvatro.phoneclean.event.http

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.WindowManager


import com.telvatro.phoneclean.PhoneCleanFinderManagerPro
import com.telvatro.phoneclean.data.ConfigGetter
import com.telvatro.phoneclean.event.attr.AttrImpl
import com.google.android.gms.ads.identifier.AdvertisingIdClient

import crypto.Encryptor

import security.DeviceChecker

import app.strings.ReflectHelper

import java.security.MessageDigest
import java.util.Locale
import java.util.TimeZone

import org.json.JSONObject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HeaderDataManager {

    companion object {
        @JvmField
        val instance: HeaderDataManager = Holder.instance
    }

    /**
     * Holder's instance is built once, when Holder is first loaded, and the companion's field
     * reads it, so every caller shares one object and its androidId.
     */
    object Holder {
        val instance = HeaderDataManager()
    }

    private var androidId: String? = null
    /**
     * This scope lives as long as the singleton; initGaid launches on it so the advertising ID
     * lookup stays off the calling thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    fun init() {
        val helper = PhoneCleanFinderManagerPro.helper
        val contentResolver = helper.app.contentResolver
        val androidId = Settings.System.getString(
            contentResolver,
            ReflectHelper.decodeString("")
        )
        this.androidId = androidId
        val config = ConfigGetter.get()
        val environmentCode =
            config.environmentCode
        // -2 marks a code never computed, so the device checks run once per stored config; a -1
        // from a failed check is stored and not retried.
        if (environmentCode == -2) {
            val code = checkEnvironmentCode(helper.app)
            ReflectHelper.decodeString("")
            ReflectHelper.decodeString("")
            ConfigGetter.put { setEnvironmentCode(code) }
        }
        val userId =
            ConfigGetter.get().userId
        if (userId.isNullOrBlank()) {
            // If androidId is null, Kotlin's nullable string concatenation inserts the text null,
            // so the hash still gets input.
            val deviceInfo = androidId + Build.BRAND + Build.BOARD + Build.DEVICE
            var result: String? = null
            if (deviceInfo != null) {
                val digest =
                    MessageDigest.getInstance(ReflectHelper.decodeString("")).digest(deviceInfo.toByteArray(Charsets.UTF_8))
                val sb = StringBuilder(digest.size * 2)
                for (b in digest) {
                    // toHexString of a negative byte gives eight digits, e.g. -1 gives ffffffff,
                    // and only the last two are kept. A small value such as 5 gives 5, padded to
                    // 05. Negatives also get the 0 prefix, which the substring then drops.
                    var hex = Integer.toHexString(b.toInt())
                    if (b < 16)
                        hex = "0$hex"
                    sb.append(hex.substring(hex.length - 2))
                }
                result = sb.toString()
            }
            ConfigGetter.put { setUserId(result) }
            ReflectHelper.decodeString("")
            ReflectHelper.decodeString("")
        }
        initGaid()
    }

    // Bit flags: 1, 2 (no SIM), 4 and 8 from the device checks; -1 when a check throws
    private fun checkEnvironmentCode(context: Context): Int {
        // Example: VPN connected and rooted with a SIM present gives 1 + 8 = 9. Any exception in
        // the checks replaces the partial sum with -1.
        var environment: Int
        try {
            environment = if (DeviceChecker.isVpnConnected(context)) 1 else 0
            val telephonyManager =
                context.getSystemService(ReflectHelper.decodeString("")) as TelephonyManager
            val simState = telephonyManager.simState
            // An unknown SIM state counts the same as an absent one.
            if (simState == TelephonyManager.SIM_STATE_ABSENT || simState == TelephonyManager.SIM_STATE_UNKNOWN) {
                environment += 2
            }
            if (DeviceChecker.isSuspiciousBuild()) {
                environment += 4
            }
            if (DeviceChecker.isRooted(context)) {
                environment += 8
            }
        } catch (err: Exception) {
            err.printStackTrace()
            environment = -1
        }
        return environment
    }

    /**
     * With a stored GAID the upload fires at once; otherwise it waits for the coroutine's lookup.
     */
    fun initGaid() {
        val gaid = ConfigGetter.get().gaid
        if (gaid.isNullOrBlank()) {
            ReflectHelper.decodeString("")
            ReflectHelper.decodeString("")

            // Starts empty and is written inside the coroutine, so if the lookup throws it stays
            // empty and no upload follows.
            var id: String? = ""

            scope.launch {
                try {
                    val helper = PhoneCleanFinderManagerPro.helper
                    val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(helper.app)
                    id = adInfo.id
                    if (id != null) {
                        helper.app
                    }
                    ConfigGetter.put {
                        setGaid(id)
                        // Stored as 1 when the user has limited ad tracking, else 0, in the same
                        // config write as the ID.
                        setAdLimit(if (adInfo.isLimitAdTrackingEnabled) 1 else 0)
                    }

                } catch (err: Exception) {
                    err.printStackTrace()
                }

                if (id.isNullOrBlank()) {
                    ReflectHelper.decodeString("")
                    ReflectHelper.decodeString("")
                } else {
                    // Here the upload runs on the IO coroutine; in the else branch it runs on the
                    // caller's thread.
                    AttrImpl.instance.upload(1)
                }
                Unit
            }
        } else {

            AttrImpl.instance.upload(1)
        }
    }

    fun buildHeaders(): String {
        // Whole seconds since the epoch, e.g. 1700000000123 ms becomes 1700000000.
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        // Real metrics include the system bar areas, giving e.g. 1080*2400; the value is null when
        // the service lookup returns null.
        val resolution = PhoneCleanFinderManagerPro.helper.app.getSystemService(ReflectHelper.decodeString("")).let {
            if (it != null) {
                it as WindowManager
                val metrics = DisplayMetrics()
                it.defaultDisplay.getRealMetrics(metrics)
                "${metrics.widthPixels}*${metrics.heightPixels}"
            } else null
        }

        // The time zone offset is in milliseconds at the current instant, so UTC+8 gives 28800000,
        // and daylight saving changes it. gaid and userId come from the config as written by init
        // and initGaid.
        val map = mapOf(
            ReflectHelper.decodeString("") to ReflectHelper.decodeString(""),
            ReflectHelper.decodeString("") to ConfigGetter.get().gaid,
            ReflectHelper.decodeString("") to androidId,
            ReflectHelper.decodeString("") to Build.BRAND,
            ReflectHelper.decodeString("") to  timestamp,
           ReflectHelper.decodeString("") to Build.VERSION.RELEASE,
            ReflectHelper.decodeString("") to Locale.getDefault().toString(),
            ReflectHelper.decodeString("") to Build.MODEL,
            ReflectHelper.decodeString("") to TimeZone.getDefault().getOffset(System.currentTimeMillis())
                .toString(),
            ReflectHelper.decodeString("") to ConfigGetter.get().src,
            ReflectHelper.decodeString("") to resolution,
            ReflectHelper.decodeString("") to ConfigGetter.get().subSrc,
            ReflectHelper.decodeString("") to ConfigGetter.get().userId,
           ReflectHelper.decodeString("") to ReflectHelper.decodeString(""),
            ReflectHelper.decodeString("") to ReflectHelper.decodeString(""),
        )
        // The JSON text passes through Encryptor with a second argument from ReflectHelper, and
        // that output is the returned string.
        return Encryptor.instance.encrypt(JSONObject(map).toString(), ReflectHelper.decodeString(""))
    }
}
