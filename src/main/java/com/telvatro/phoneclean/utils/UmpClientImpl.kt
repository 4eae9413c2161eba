/*
 * Runs a consent information update through the User Messaging Platform and reports analytics for
 * each stage. request logs a start event, then builds a UMPClient whose resultCallback reports
 * READY, REQUESTING, DISABLE_AD or NONE results. It hands that client to ConsentTask as the
 * success listener of requestConsentInfoUpdate. A failure of the update itself is routed into the
 * same client as DISABLE_AD. The caller's callback runs only after a result arrives with done set.
 */
package com.telvatro.phoneclean.utils

import android.app.Activity
import com.telvatro.phoneclean.core.ump.UMPClient
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics
import com.telvatro.phoneclean.ui.splash.StartPageActivity
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import app.strings.ReflectHelper
import consent.ump.ConsentTask
import java.util.concurrent.TimeUnit

class UmpClientImpl {
    /**
     * Captured when the object is constructed, not when request is called, so the reported
     * duration counts from construction.
     */
    val startTime = System.currentTimeMillis()

    fun request(activity: Activity, callback: () -> Unit) {
        // Event names differ by whether the caller is StartPageActivity.
        PhoneManagerProAnalytics.instance.reportBackgroundEvent(
            if (activity is StartPageActivity) {
                ReflectHelper.decode("")
            } else {
                ReflectHelper.decode("")
            }, null
        )
        val umpClient = UMPClient().apply {
            // result selects the event, done marks whether the flow has finished, and error, when
            // present, supplies the message and code.
            resultCallback = { result, done, error ->
                when (result) {
                    UMPClient.Result.READY -> {
                        PhoneManagerProAnalytics.instance.reportBackgroundEvent(
                            if (activity is StartPageActivity) {
                                ReflectHelper.decode("")
                            } else {
                                ReflectHelper.decode("")
                            }, null
                        )
                    }

                    UMPClient.Result.REQUESTING -> {
                        PhoneManagerProAnalytics.instance.reportBackgroundEvent(
                            if (activity is StartPageActivity) {
                                ReflectHelper.decode("")
                            } else {
                                ReflectHelper.decode("")
                            }, null
                        )
                    }

                    UMPClient.Result.DISABLE_AD -> {
                        // Without an error, the message is empty and the code is -1.
                        PhoneManagerProAnalytics.instance.reportBackgroundEvent(
                            if (activity is StartPageActivity) {
                                ReflectHelper.decode("")
                            } else {
                                ReflectHelper.decode("")
                            }, mapOf(
                                ReflectHelper.decode("") to (error?.message ?: ""),
                                ReflectHelper.decode("") to (error?.errorCode ?: -1)
                            )
                        )
                    }

                    UMPClient.Result.NONE -> {
                        PhoneManagerProAnalytics.instance.reportBackgroundEvent(
                            if (activity is StartPageActivity) {
                                ReflectHelper.decode("")
                            } else {
                                ReflectHelper.decode("")
                            }, mapOf(
                                ReflectHelper.decode("") to (error?.message ?: ""),
                                ReflectHelper.decode("") to (error?.errorCode ?: -1)
                            )
                        )
                    }
                    else -> {}
                }

                if (done){
                    // Only a finished flow reports timing and invokes callback, while earlier
                    // results only log.
                    val eventName = if (activity is StartPageActivity) {
                        ReflectHelper.decode("")
                    } else {
                        ReflectHelper.decode("")
                    }
                    // This is milliseconds since startTime, and up to ten seconds it is reported
                    // as whole seconds by integer division, so 4700 ms becomes 4.
                    val duration = System.currentTimeMillis() - startTime
                    // Beyond ten seconds a fixed marker is reported instead of the elapsed seconds
                    val durationValue: Any = if (duration > TimeUnit.SECONDS.toMillis(10L)) {
                        ReflectHelper.decode("")
                    } else {
                        duration / 1000
                    }
                    PhoneManagerProAnalytics.instance.reportBackgroundEvent(
                        eventName, mapOf(
                            ReflectHelper.decode("") to durationValue
                        )
                    )
                    callback()
                }
            }
        }

        //实现真实的请求代码
        val requestConfig =
            ConsentRequestParameters.Builder().build()//参数配置，比如时间戳之类的，目前没有全部用默认值
        val consentInformation =
            UserMessagingPlatform.getConsentInformation(activity.applicationContext)
        // The information is attached to the client before the update starts, so it is already set
        // when any result arrives.
        umpClient.consentInformation = consentInformation

        // If consentInformation is null, nothing is requested and callback never runs, and the
        // failure lambda feeds the form error to requestCallback as DISABLE_AD.
        consentInformation?.requestConsentInfoUpdate(
            activity,
            requestConfig,
            ConsentTask(umpClient, activity, 0),
            { formError ->
                umpClient.requestCallback(
                    UMPClient.Result.DISABLE_AD, formError
                )
            },
        )
    }
}
