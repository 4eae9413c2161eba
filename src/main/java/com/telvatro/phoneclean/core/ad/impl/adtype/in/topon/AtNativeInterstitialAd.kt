/*
 * Loads an AnyThink native ad and shows it full-screen through AdActivity, following the same
 * dispatch rules as the AdMob interstitial. performLoad creates an ATNative with a listener and
 * immediately calls makeAdRequest. On success, the listener copies the loaded ad into nativeAd,
 * wraps it in an AtNativeView and registers the task, and dispatch depends on that having
 * happened. Failures reach callback as an AdThrowable holding the SDK description and code. When
 * no error object or no ad is available, they arrive as a CustomThrowable instead.
 */
package com.telvatro.phoneclean.core.ad.impl.adtype.`in`.topon

import ads.base.AdLoadTask
import adcache.AdCache
import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.NativeAd
import com.telvatro.phoneclean.core.ad.impl.adtype.view.topon.AtNativeView
import com.telvatro.phoneclean.ui.ad.AdActivity
import com.telvatro.phoneclean.ui.ad.NativeAdState
import com.telvatro.phoneclean.utils.throwable.AdThrowable
import com.telvatro.phoneclean.utils.throwable.CustomThrowable
import strings.ReflectHelper

class AtNativeInterstitialAd : AdLoadTask() {

    @JvmField
    var atNative: ATNative? = null
    @JvmField
    var nativeAd: NativeAd? = null
    @JvmField
    var nativeView: AtNativeView? = null

    override fun performLoad(activity: Activity?) {
        activity ?: return
        atNative = ATNative(
            activity,
            config.unitId,
            object : ATNativeNetworkListener {
                override fun onNativeAdLoaded() {
                    // A success callback can still yield no ad; that case is reported as a load
                    // error and nothing is registered.
                    nativeAd = atNative?.nativeAd
                    val ad = nativeAd ?: run {
                        callback?.let {
                            val message = ReflectHelper.resolve("")
                            com.telvatro.phoneclean.core.ad.impl.data.AdError.nullNativeAd.code
                            it.onLoadError(CustomThrowable(message))
                        }
                        return
                    }
                    nativeView = AtNativeView(
                        activity.applicationContext,
                        ad,
                        config,
                        callback
                    ) {
                        callback?.onAdClosed(false)
                        NativeAdState.instance.close()
                    }
                    register()
                }

                // The SDK may pass a null error, so a generic CustomThrowable is sent instead of
                // reading desc and code.
                override fun onNativeAdLoadFail(adError: AdError?) {
                    if (adError == null) {
                        callback?.let {
                            val message = ReflectHelper.resolve("")
                            com.telvatro.phoneclean.core.ad.impl.data.AdError.nativeLoadFail.code
                            it.onLoadError(CustomThrowable(message))
                        }
                    } else {
                        // adError.code is converted with toInt before it becomes the AdThrowable
                        // code.
                        callback?.onLoadError(
                            AdThrowable(
                                adError.desc,
                                adError.code.toInt()
                            )
                        )
                    }
                }
            }
        ).apply { makeAdRequest() }
    }

    override fun performShow() {
        nativeAd?.destory()
        nativeView?.mediaContainer?.removeAllViews()
    }

    override fun dispatch(element: Any?, layoutId: Int) {
        if (element is FragmentActivity) {
            val lifecycle = element.lifecycle
            // Same rule as the AdMob dispatch: the ad is shown only when the activity is resumed,
            // and the slot is cleared with a close of true when no view exists or the launch
            // fails.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                val nativeView = nativeView ?: run {
                    AdCache.instance.clearSlot(config.slot)
                    callback?.onAdClosed(true)
                    return
                }
                val view: View = nativeView.inflateLayout(layoutId)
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
            // Any element that is not a FragmentActivity is reported through onLoadError rather
            // than as a close.
            callback?.let {
                val message = ReflectHelper.resolve("")
                com.telvatro.phoneclean.core.ad.impl.data.AdError.unknown.code
                it.onLoadError(CustomThrowable(message))
            }
        }
    }
}
