/*
 * Loads an AdMob native ad for a slot and shows it full-screen by launching AdActivity with an
 * inflated native view. performLoad builds an AdLoader whose native-ad handler is an AdmobAdTask
 * wrapping this task. The companion onAdLoaded receives the same task, activity, unit id and start
 * time, stores an AdmobNativeView in nativeView and registers the task. dispatch must come after
 * that, because it reads nativeView; when it is null, dispatch clears the cache slot and reports a
 * close instead. Load failures from the AdListener reach callback as an AdThrowable carrying the
 * SDK message and code.
 */
package com.telvatro.phoneclean.core.ad.impl.adtype.`in`.admob

import ads.base.AdLoadTask
import adcache.AdCache
import app.ads.AdTask
import app.ads.AdmobAdTask
import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.telvatro.phoneclean.core.ad.impl.adtype.view.admob.AdmobNativeView
import com.telvatro.phoneclean.core.ad.impl.data.AdError
import com.telvatro.phoneclean.ui.ad.AdActivity
import com.telvatro.phoneclean.ui.ad.NativeAdState
import com.telvatro.phoneclean.utils.throwable.AdThrowable
import com.telvatro.phoneclean.utils.throwable.CustomThrowable
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import strings.ReflectHelper

class AdmobNativeInterstitialAd : AdLoadTask() {

    /**
     * Set only by onAdLoaded, so it stays null until a native ad has loaded, and dispatch treats
     * null as nothing to show.
     */
    @JvmField
    var nativeView: AdmobNativeView? = null

    override fun performLoad(activity: Activity?) {
        activity ?: return
        // Captured before the request so the load start time travels through AdmobAdTask into
        // onAdLoaded and on to the paid-event AdTask.
        val startTime = System.currentTimeMillis()
        val unitId = config.unitId
        AdLoader.Builder(activity.applicationContext, unitId)
            .forNativeAd(
                AdmobAdTask(
                    this,
                    activity,
                    unitId,
                    startTime,
                    1
                )
            )
            .withAdListener(
                object :
                    AdListener() {
                    override fun onAdClicked() {
                        callback?.onAdImpression()
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        callback?.onLoadError(
                            AdThrowable(
                                loadAdError.message,
                                loadAdError.code
                            )
                        )
                    }
                }
            )
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    override fun performShow() {
        nativeView?.apply {
            mediaView?.removeAllViews()
            nativeAd.destroy()
        }
    }

    override fun dispatch(element: Any?, layoutId: Int) {
        if (element is FragmentActivity) {
            val lifecycle = element.lifecycle
            // The ad is launched only in a resumed activity; otherwise it is reported closed with
            // true and the cached slot is left alone.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                val nativeView =
                    nativeView ?: run {
                        AdCache.instance.clearSlot(config.slot)
                        callback?.onAdClosed(true)
                        return
                    }

                val view: View = nativeView.createView(layoutId)
                // A false return from the launcher means the ad was not shown, so the slot is
                // cleared and the close is reported with true, as for a missing view.
                if (AdActivity.launcher.launch(element, view)) {
                    callback?.onAdClicked()
                } else {
                    AdCache.instance.clearSlot(config.slot)
                    callback?.onAdClosed(true)
                }
            } else {
                callback?.onAdClosed(true)
            }
        } else {
            callback?.let {
                val message = ReflectHelper.resolve("")
                AdError.unknown.code
                it.onLoadError(CustomThrowable(message))
            }
        }
    }

    companion object {
        @JvmStatic
        fun onAdLoaded(
            task: AdmobNativeInterstitialAd,
            activity: Activity,
            unitId: String,
            startTime: Long,
            coreNativeAd: NativeAd
        ) {
            // The close action handed to the view reports onAdClosed(false), unlike the true that
            // dispatch sends when nothing could be shown, and it closes the shared NativeAdState.
            task.nativeView =
                AdmobNativeView(activity.applicationContext, coreNativeAd, task.config) {
                    task.callback?.onAdClosed(false)
                    NativeAdState.instance.close()
                }
            coreNativeAd.setOnPaidEventListener(
                AdTask(
                    task,
                    coreNativeAd,
                    unitId,
                    startTime,
                    1
                )
            )
            // Registration runs last, after nativeView and the paid listener are both in place.
            task.register()
        }

    }
}
