/*
 * Reports install attribution to a server and records it as done in config, so that later calls
 * skip the work. fetchInstallReferrer reads the install referrer into the shared `referrer` field
 * and then calls upload(0). upload builds a map of device parameters and a referrer JSON, encrypts
 * each, and posts them on an IO coroutine. A successful response is parsed into ChannelInfo, which
 * fills only blank config src/subSrc values and refreshes ChannelManager. saveAndUploadStatus then
 * sets the GP or FB status flag, and upload checks that flag first.
 */
package com.telvatro.phoneclean.event.attr

import android.content.Context
import android.os.Build
import app.secure.StringCipher
import channel.ChannelManager
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.telvatro.phoneclean.data.ConfigGetter
import com.telvatro.phoneclean.event.EventImpl
import com.telvatro.phoneclean.event.EventType
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics
import com.telvatro.phoneclean.event.http.HttpManager
import crypto.Encryptor
import install.referrer.InstallReferrerConnector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import strings.StringDecoder
import text.StringUtils
import java.util.Locale

class AttrImpl {
    /**
     * The nested object gives one shared AttrImpl, created the first time `instance` is read.
     */
    private object Holder {
        val attrImpl = AttrImpl()
    }

    companion object {
        @JvmField
        val instance = Holder.attrImpl
    }

    // type 1 marks the GP attribution as done (only on a 200 code), type 0 the FB attribution
    private suspend fun saveAndUploadStatus(
        type: Int,
        info: ChannelInfo?
    ) {
        // A null info, from a failed parse, or any code other than 200 leaves gpAttrStatus false,
        // so a later upload(1) posts again. The FB branch marks done whatever info holds.
        if (type == 1 && info != null && info.code == 200) {
            ConfigGetter.put {
                gpAttrStatus = true
            }
            // Reports an event, then asks EventImpl to send its queue.
            PhoneManagerProAnalytics.instance.reportSuspend(
                eventName = StringDecoder.decode(""),
                type = EventType.NORMAL
            )
            EventImpl.instance.enqueueUpload()
        } else if (type == 0) {
            ConfigGetter.put {
                fbAttrStatus = true
            }
            PhoneManagerProAnalytics.instance.reportSuspend(
                eventName = StringDecoder.decode(""),
                type = EventType.NORMAL
            )
            EventImpl.instance.enqueueUpload()
        }
    }

    /**
     * The scope is never cancelled here, so posts outlive the caller of upload.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    // attrType 1 checks the GP attribution status, any other value the FB one
    fun upload(attrType: Int) {
        // When the flag is already true, the true branch below does nothing, so a finished type is
        // never re-sent.
        val status = if (attrType == 1) {
            ConfigGetter.get().gpAttrStatus
        }else{
            ConfigGetter.get().fbAttrStatus
        }
        when (status) {
            false -> {
                StringDecoder.decode("")
                StringDecoder.decode("")
                when (attrType) {
                    1 -> StringDecoder.decode("")
                    else ->  StringDecoder.decode("")
                }
                // Values are the user id, OS release, default locale (such as en_US), GAID (used
                // twice), model and the ad-limit flag as a string.
                val map = mapOf(
                    StringDecoder.decode("") to ConfigGetter.get().userId,
                    StringDecoder.decode("") to Build.VERSION.RELEASE,
                    StringDecoder.decode("") to Locale.getDefault().toString(),
                    StringDecoder.decode("") to StringDecoder.decode("") + Build.ID,
                    StringDecoder.decode("") to StringDecoder.decode(""),
                    StringDecoder.decode("") to ConfigGetter.get().gaid,
                    StringDecoder.decode("") to Build.MODEL,
                    StringDecoder.decode("") to ConfigGetter.get().gaid,
                    StringDecoder.decode("") to StringDecoder.decode(""),
                    StringDecoder.decode("") to ConfigGetter.get().adLimit.toString()
                )
                StringDecoder.decode("")
                StringDecoder.decode("")
                map.toString()
                // The URL adds the current time in milliseconds and the environment code, so it
                // differs on each call.
                val url = StringCipher.decrypt(StringDecoder.decode(""), StringDecoder.decode("")) +
                        StringDecoder.decode("") +
                        System.currentTimeMillis() + StringDecoder.decode("") +
                        ConfigGetter.get().environmentCode

                // `referrer` is read now; if the referrer fetch has not finished, whatever the
                // field holds at that moment is sent.
                val content = JSONObject()
                    .apply {
                        put(StringDecoder.decode(""), referrer)
                    }.toString()

                StringDecoder.decode("")
                StringDecoder.decode("")
                val encryptedReferrer = Encryptor.instance.encrypt(content, StringDecoder.decode(""))
                val encryptedParams =
                    Encryptor.instance.encrypt(JSONObject(map).toString(), StringDecoder.decode(""))
                // The post runs on the IO scope, so upload returns before any response.
                scope.launch {
                    val response = HttpManager.instance.post(url, encryptedReferrer, encryptedParams)
                    var info: ChannelInfo? = null
                    when (response.success) {
                        true -> {
                            // Any missing key or malformed body is swallowed, leaving info null.
                            try {
                                JSONObject(response.body).run {
                                    val src = getString(StringDecoder.decode(""))
                                    val subSrc = getString(StringDecoder.decode(""))
                                    val code = getInt(StringDecoder.decode(""))
                                    val configSrc = ConfigGetter.get().src
                                    val configSubSrc = ConfigGetter.get().subSrc
                                    info = ChannelInfo(src, subSrc, configSrc, configSubSrc, code)
                                }
                            } catch (ignore: Throwable) {
                            }
                            info?.run {
                                // Server values only fill empty config fields. For example, config
                                // src "" and server src "x" saves "x"; config src "y" keeps "y".
                                if (StringUtils.isBlank(configSrc) &&
                                    !StringUtils.isBlank(this.src)
                                ) {
                                    ConfigGetter.put(SaveChannelSrcAction(this))
                                }
                                if (StringUtils.isBlank(configSubSrc) &&
                                    !StringUtils.isBlank(this.subSrc)
                                ) {
                                    ConfigGetter.put(SaveChannelSubSrcAction(this))
                                }
                                ChannelManager.instance.refresh()
                            }
                            // This runs even when info is null; for type 0 that still marks FB as
                            // done.
                            saveAndUploadStatus(attrType, info)
                        }
                        else -> {
                            // A failed POST reports an event but sets no flag, so the next upload
                            // for this type retries.
                            PhoneManagerProAnalytics.instance.reportSuspend(
                                eventName = StringDecoder.decode(""),
                                type = EventType.NORMAL,
                            )
                            EventImpl.instance.enqueueUpload()
                        }
                    }
                }
            }
            true -> {}
        }
    }

    /**
     * Assigned just before startConnection; the listener reads it back in its callback.
     */
    private lateinit var referrerClient: InstallReferrerConnector
    /**
     * Written from the referrer callback and read by upload.
     */
    var referrer = ""


    fun fetchInstallReferrer(context: Context?) {
        val status = ConfigGetter.get().fbAttrStatus
        if (status) {
            return
        }
        // The null check comes after the status check, so a null context only throws while FB
        // attribution is still pending.
        if (context == null) {
            throw IllegalArgumentException(StringDecoder.decode(""))
        }
        referrerClient = InstallReferrerConnector(context)
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    // Only code 0, the library's OK result, is handled; any other code ends
                    // without an upload.
                    0 -> {
                        // Connection established.
                        try {
                            // If reading fails, referrer keeps its earlier value, yet upload(0)
                            // still runs.
                            referrer = referrerClient.installReferrer
                                .installReferrer
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        referrerClient.endConnection()
                        upload(0)
                    }
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
            }
        })
    }

    /**
     * `code` is the server's status; only 200 completes GP attribution. config fields are the
     * values held before any update.
     */
    data class ChannelInfo(
        val src: String,
        val subSrc: String,
        val configSrc: String,
        val configSubSrc: String,
        val code: Int,
    )
}
