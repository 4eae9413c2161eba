/*
 * Suspends the caller while an ad is loaded for the activity's current ad scene, logging an
 * ad-request event for that scene first. When the extra flag is set and the remote config check is
 * off, it resumes at once and makes no request.
 */
package com.telvatro.phoneclean.ui.home.more.compress

import callbacks.AdCallback
import com.telvatro.phoneclean.core.ad.impl.AdLoadManager
import com.telvatro.phoneclean.core.firebase.PhoneManagerProConfig
import com.telvatro.phoneclean.data.enums.ActionType
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics
import kotlinx.coroutines.suspendCancellableCoroutine
import app.strings.ReflectHelper
import kotlin.coroutines.resume

internal suspend fun CompressImgPageActivity.adScanBlock() {
    val activity = this
    suspendCancellableCoroutine<Unit> { continuation ->
        // When the flag is set, the ad is only shown if the remote config allows it
        if (activity.extraFlag && !PhoneManagerProConfig.instance.isOn()) {
            // Resuming here is required, or the caller would stay suspended with no ad ever
            // requested.
            continuation.resume(Unit)
        } else {
            PhoneManagerProAnalytics.instance.logEvent(
                ReflectHelper.decode(""),
                activity.buildEventParams(ActionType.AD_REQUEST, CompressImgPageActivity.currentAdScene(activity))
            )
            // On this branch, only the continuation passed to AdCallback can end the wait.
            AdLoadManager.instance.loadAd(
                activity,
                CompressImgPageActivity.currentAdScene(activity),
                0,
                AdCallback(activity, continuation)
            )
        }
    }
}
