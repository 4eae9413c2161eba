/*
 * Wraps an outer AdCallback so that each lifecycle event of one configured ad slot is reported to
 * PhoneManagerProAnalytics before it is forwarded to the optional listener. The caller must assign
 * adSlot before any callback fires. onAdLoaded must run before onAdClicked, because the click
 * report reads the stored load task. Shows, clicks, impressions and AdThrowable errors also raise
 * per-scene limit counters kept through ConfigGetter. A load error picks another cached ad for the
 * same placement and shows it through this same callback, so failures can chain.
 */
package com.telvatro.phoneclean.core.ad.impl.callback

import android.app.Activity
import adcache.AdCache
import adconfig.AdConfig
import ads.base.AdLoadTask
import app.strings.ReflectHelper
import app.util2.FormatUtils
import com.telvatro.phoneclean.core.ad.impl.limit.platform.data.LimitType
import com.telvatro.phoneclean.core.ad.impl.manager.AdRevenueTracker
import com.telvatro.phoneclean.data.ConfigGetter
import com.telvatro.phoneclean.event.EventType
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics
import com.telvatro.phoneclean.utils.throwable.AdThrowable
import com.telvatro.phoneclean.utils.throwable.AplThrowable
import com.telvatro.phoneclean.utils.throwable.CustomThrowable
import parcel.writer.AdCallback
import java.util.concurrent.TimeUnit

/**
 * The activity is used only to show a fallback ad in onLoadError. The listener may be null, in
 * which case events are still reported but not forwarded.
 */
class AdInnerCallback(
    private val activity: Activity,
    private val listener: AdCallback?,
) : AdCallback() {

    /**
     * Only onAdLoaded sets this. onAdClicked reads it, so a click that arrives before any load
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var adResult: AdLoadTask
    /**
     * The caller must assign this right after construction. Every report builds its event name as
     * placement_slotId from it, and every report throws if it is unset.
     */
    lateinit var adSlot: AdConfig

    override fun onAdLoaded(adResult: AdLoadTask) {
        // The task is stored before reporting so that a later click can report its loaded flag and
        // the time elapsed since loadTime.
        this.adResult = adResult
        PhoneManagerProAnalytics.instance.reportAdEvent(
            eventName = "${adSlot.placement}_${adSlot.slotId}",
            eventType = EventType.AD_LOADED,
            params = mapOf(
                ReflectHelper.decodeString(""
                ) to adSlot.network,
                ReflectHelper.decodeString(""
                ) to formatDuration(adResult.startTime, adResult.loadTime),
                ReflectHelper.decodeString(""
                ) to adResult.loaded
            ),
            apl = mapOf(
                ReflectHelper.decodeString(""
                ) to adSlot.network
            )
        )
        // Evaluated for tracing only; the results are not used.
        ReflectHelper.decodeString("")
        ReflectHelper.decodeString("")
        adSlot.placement
        adSlot.slotId
        adSlot.network
        formatDuration(adResult.startTime, adResult.loadTime)
        // The listener is notified only after the analytics report has been sent.
        listener?.onAdLoaded(adResult)
    }

    override fun onAdShow() {
        // Evaluated for tracing only; the results are not used.
        ReflectHelper.decodeString("")
        ReflectHelper.decodeString("")
        adSlot.placement
        adSlot.slotId
        adSlot.network
        PhoneManagerProAnalytics.instance.reportAdEvent(
            eventName = "${adSlot.placement}_${adSlot.slotId}",
            eventType = EventType.AD_SHOW,
            params = mapOf(
                ReflectHelper.decodeString(""
                ) to adSlot.network
            ),
            apl = mapOf(
                ReflectHelper.decodeString(""
                ) to adSlot.network
            )
        )
        // Through incrementLimitCount, a SHOW may raise the counters of the types in its caps
        // instead of its own.
        incrementLimitCount(LimitType.SHOW)
        listener?.onAdShow()
    }

    /**
     * This alias forwards to onAdShow, so it reports and counts a SHOW the same way.
     */
    fun onAdShown() = onAdShow()

    override fun onAdClicked() {
        // The cache entry for this slot id is cleared before anything is reported or counted.
        AdCache.instance.clearSlot(adSlot.slotId)

        PhoneManagerProAnalytics.instance.reportAdEvent(
            eventName = "${adSlot.placement}_${adSlot.slotId}",
            eventType = EventType.AD_CLICK,
            params = mapOf(
                ReflectHelper.decodeString(""
                ) to adSlot.network,
                ReflectHelper.decodeString(""
                ) to adResult.loaded,
                ReflectHelper.decodeString(""
                ) to formatElapsed(adResult.loadTime)
            ),
            apl = mapOf(
                ReflectHelper.decodeString(""
                ) to adSlot.network
            )
        )
        // Evaluated for tracing only; the results are not used.
        ReflectHelper.decodeString("")
        ReflectHelper.decodeString("")
        adSlot.placement
        adSlot.slotId
        adSlot.network
        formatElapsed(adResult.loadTime)
        // Through incrementLimitCount, a CLICK may raise the counters of the types in its caps
        // instead of its own.
        incrementLimitCount(LimitType.CLICK)
        listener?.onAdClicked()
    }

    /**
     * This alias forwards to onAdClicked, so it also clears the cache entry and counts a CLICK.
     */
    fun onAdExposed() = onAdClicked()

    override fun onAdClosed(completed: Boolean) {
        // Only a close with completed set to false is reported as AD_CLOSE. The listener receives
        // both kinds of close.
        if (!completed) {
            PhoneManagerProAnalytics.instance.reportAdEvent(
                eventName = "${adSlot.placement}_${adSlot.slotId}",
                eventType = EventType.AD_CLOSE,
                params = mapOf(
                    ReflectHelper.decodeString(""
                    ) to adSlot.network
                ),
                apl = mapOf(
                    ReflectHelper.decodeString(""
                    ) to adSlot.network
                )
            )
        }
        listener?.onAdClosed(completed)
    }

    /**
     * This alias forwards to onAdClosed with the same flag.
     */
    fun onAdFinished(completed: Boolean) = onAdClosed(completed)

    /**
     * Buckets the time since loadTime into minute bands with inclusive upper bounds. For example,
     * a loadTime 3 minutes ago gives 180000 ms, which is above 60000 and at most 300000, so the
     * 5-minute label. Anything past 35 minutes takes the else label.
     */
    fun formatElapsed(loadTime: Long): String {
        val elapsed = System.currentTimeMillis() - loadTime
        // A non-positive loadTime, or a loadTime at or after the current time, returns the
        // fallback label before any band is checked.
        if (loadTime <= 0 || elapsed <= 0) return ReflectHelper.decodeString("")
        return when {
            elapsed <= TimeUnit.MINUTES.toMillis(1) -> ReflectHelper.decodeString("")
            elapsed <= TimeUnit.MINUTES.toMillis(5) -> ReflectHelper.decodeString("")
            elapsed <= TimeUnit.MINUTES.toMillis(10) -> ReflectHelper.decodeString("")
            elapsed <= TimeUnit.MINUTES.toMillis(15) -> ReflectHelper.decodeString("")
            elapsed <= TimeUnit.MINUTES.toMillis(20) -> ReflectHelper.decodeString("")
            elapsed <= TimeUnit.MINUTES.toMillis(25) -> ReflectHelper.decodeString("")
            elapsed <= TimeUnit.MINUTES.toMillis(30) -> ReflectHelper.decodeString("")
            elapsed <= TimeUnit.MINUTES.toMillis(30) -> ReflectHelper.decodeString("")
            elapsed <= TimeUnit.MINUTES.toMillis(35) -> ReflectHelper.decodeString("")
            else -> ReflectHelper.decodeString("")
        }
    }

    /**
     * Buckets the load time into three cases: at most 5000 ms gives one label, above 15000 ms
     * gives another, and anything between gives truncated whole seconds. For example, 9800 ms
     * gives "9", and a negative duration falls into the first case.
     */
    fun formatDuration(
        startTime: Long,
        loadTime: Long,
    ): String {
        val duration = (loadTime - startTime)
        return when {
            duration <= TimeUnit.SECONDS.toMillis(5) -> ReflectHelper.decodeString("")
            duration > TimeUnit.SECONDS.toMillis(15) -> ReflectHelper.decodeString("")
            else -> "${duration / 1000}"
        }
    }

    /**
     * Sends the same slot and revenue values both to analytics and to AdRevenueTracker, with
     * slotId converted to a string for both.
     */
    fun reportRevenue(
        revenue: Double,
        networkName: String,
        currency: String,
        adSource: String,
        precisionType: String,
    ) {
        PhoneManagerProAnalytics.instance.reportAdPaidEvent(
            "${adSlot.placement}_${adSlot.slotId}",
            ReflectHelper.decodeString(""
            ),
            adSlot.placement,
            adSlot.slotId.toString(),
            adSlot.network,
            revenue,
            currency,
            networkName,
            adSource,
            precisionType,
            mapOf(
                ReflectHelper.decodeString(""
                ) to adSlot.network
            )
        )
        AdRevenueTracker.instance.trackAdRevenue(
            ReflectHelper.decodeString(""
            ),
            adSlot.placement,
            adSlot.slotId.toString(),
            adSlot.network,
            revenue,
            currency,
            networkName,
            adSource,
            precisionType
        )
    }

    /**
     * Reports the error and notifies the listener. Unlike onLoadError, it does not retry with
     * another ad.
     */
    override fun onShowError(error: Throwable) {
        // Evaluated for tracing only; the results are not used.
        ReflectHelper.decodeString("")
        ReflectHelper.decodeString("")
        adSlot.placement
        adSlot.slotId
        adSlot.network
        error.message
        handleError(error)
        listener?.onShowError(error)
    }

    override fun onLoadError(error: Throwable) {
        // Evaluated for tracing only; the results are not used.
        ReflectHelper.decodeString("")
        ReflectHelper.decodeString("")
        adSlot.placement
        adSlot.slotId
        adSlot.network
        error.message
        handleError(error)
        // The listener hears about the failure before the fallback is tried.
        listener?.onLoadError(error)
        // Try another cached ad for the same placement.
        try {
            // pickAd returning null is turned into a CustomThrowable, so the outer catch sends it
            // to onShowError.
            val nextConfig =
                AdCache.instance.pickAd(true, adSlot.placement)
                    ?: throw CustomThrowable(
                        ReflectHelper.decodeString("")
                    )

            try {
                // This same callback is passed on, so the fallback ad's events go through the
                // current adSlot field.
                AdCache.instance.showAd(activity, nextConfig, this)
            } catch (throwable: Throwable) {
                // A failure here re-enters onLoadError, which reports it and picks again. Each
                // nested call ends either with a successful showAd or, once pickAd returns null,
                // in onShowError.
                onLoadError(throwable)
            }
        } catch (throwable: Throwable) {
            // Any failure to pick, including the null case, ends in onShowError, which does not
            // retry.
            onShowError(throwable)
        }
    }

    /**
     * An AdThrowable is reported with subCode 0 and counts an ERROR. An AplThrowable is reported
     * with its own subCode and counts nothing. Any other throwable is neither reported nor
     * counted.
     */
    fun handleError(error: Throwable) {
        if (error is AdThrowable) {
            reportErrorEvent(error.errorCode, error.message ?: "", 0)
            incrementLimitCount(LimitType.ERROR)
        } else if (error is AplThrowable) {
            reportErrorEvent(error.code, error.message ?: "", error.subCode)
        }
    }

    /**
     * The event type depends only on subCode: 0 gives AD_ERROR, and anything else gives
     * AD_LOAD_FAIL. So an AplThrowable whose subCode is 0 is also reported as AD_ERROR.
     */
    fun reportErrorEvent(
        code: Int,
        message: String,
        subCode: Int,
    ) {
        PhoneManagerProAnalytics.instance.reportAdEvent(
            eventName = "${adSlot.placement}_${adSlot.slotId}",
            eventType = if (subCode == 0) {
                EventType.AD_ERROR
            } else {
                EventType.AD_LOAD_FAIL
            },
            params = mapOf(
                ReflectHelper.decodeString(""
                ) to adSlot.network,
                ReflectHelper.decodeString(""
                ) to code
            ),
            apl = mapOf(
                ReflectHelper.decodeString(""
                ) to message,
                ReflectHelper.decodeString(""
                ) to subCode,
                ReflectHelper.decodeString(""
                ) to adSlot.network
            )
        )
    }

    override fun onAdImpression() {
        PhoneManagerProAnalytics.instance.reportAdEvent(
            eventName = "${adSlot.placement}_${adSlot.slotId}",
            eventType = EventType.AD_IMPRESSION,
            params = mapOf(
                ReflectHelper.decodeString(""
                ) to adSlot.network
            ),
            apl = mapOf(
                ReflectHelper.decodeString(""
                ) to adSlot.network
            )
        )

        // Through incrementLimitCount, an IMPRESSION may raise the counters of the types in its
        // caps instead of its own.
        incrementLimitCount(LimitType.IMPRESSION)
        listener?.onAdImpression()
    }

    /**
     * When the type has caps, each capped type is incremented recursively and the type's own key
     * is left untouched. Otherwise the stored count is read, with 0 if absent, and written back
     * plus one. For example, scene home, type SHOW without caps and a stored value of 2 makes
     * home_SHOW equal 3.
     */
    fun incrementLimitCount(limitType: LimitType) {
        if (limitType.caps.isNotEmpty()) return limitType.caps.forEach { incrementLimitCount(it) }
        val value = ConfigGetter.get().limitConfigMap[buildLimitKey(limitType)] ?: 0
        ConfigGetter.put {
            putLimitConfig(buildLimitKey(limitType), value + 1)
            // Each increment also stores the current day of the month next to the counts.
            setLimitDate(FormatUtils.dayOfMonth(System.currentTimeMillis()))
        }
    }

    /**
     * The key uses the scene rather than the placement or slot id, so all slots sharing a scene
     * share one counter per type.
     */
    fun buildLimitKey(limitType: LimitType): String {
        return "${adSlot.scene}_${limitType.name}"
    }
}
