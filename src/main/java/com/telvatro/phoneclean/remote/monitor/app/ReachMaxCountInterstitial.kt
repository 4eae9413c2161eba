/*
 * Gives push its daily cap for channel users from the remote interstitial limit, where 0 means no
 * cap.
 */
package com.telvatro.phoneclean.remote.monitor.app

import com.telvatro.phoneclean.core.firebase.RemoteConfig

object ReachMaxCountInterstitial : () -> Int {
    override fun invoke(): Int {
        return RemoteConfig.instance.interstitialLimit.maxCount
    }
}
