/*
 * Close action for a loaded PangleNativeAd that reports onAdClosed(false) and closes the shared
 * NativeAdState.
 */
package com.telvatro.phoneclean.core.ad.impl.adtype.`in`.pangle

import com.telvatro.phoneclean.ui.ad.NativeAdState

class PangleAdLoadedAction(private val ad: PangleNativeAd) : () -> Unit {
    override fun invoke() {
        ad.callback?.onAdClosed(false)
        NativeAdState.instance.close()
    }
}
