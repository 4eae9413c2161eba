/*
 * Sends analytics events down two paths: an internal reporter reached through dispatchEvent, and
 * Firebase Analytics through logEvent; ad revenue also goes to FacebookLogger as a purchase. One
 * instance is built by Holder and exposed under several companion aliases. That instance owns an
 * IO coroutine scope, so the report*Event entry points return at once. Inside the coroutine,
 * report drops block-listed names, wraps params and extras in an EventRecord, dispatches it, then
 * mirrors the params to Firebase. logEvent reads its context from
 * PhoneCleanFinderManagerPro.helper and the user id from ConfigGetter at call time.
 */
package com.telvatro.phoneclean.event

import android.os.Bundle
import androidx.core.os.bundleOf
import com.telvatro.phoneclean.data.ConfigGetter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvatro.phoneclean.PhoneCleanFinderManagerPro
import kotlinx.coroutines.Dispatchers
import app.strings.QtznbGn6NEvnBYr_2
import java.math.BigDecimal
import java.util.Currency
import java.util.Objects

/**
 * The private constructor makes the object built in Holder the only instance.
 */
class PhoneManagerProAnalytics private constructor() {

    /**
     * Nothing in this class cancels this scope, so a launched report keeps running after the
     * caller that asked for it is gone.
     */
    val scope = CoroutineScope(Dispatchers.IO)

    companion object {
        // All five fields below hold that same single instance, and @JvmField lets Java read them
        // as plain static fields.
        @JvmField
        val INSTANCE = Holder.instance
        @JvmField
        val instance = INSTANCE
        @JvmField
        val EVENT_CATEGORY = INSTANCE
        @JvmField
        val context = INSTANCE
        @JvmField
        val get = INSTANCE

        @JvmStatic
        fun getInstance() = INSTANCE

        fun reportInEventImpl(eventName: String, params: Map<String, Any?>?) = INSTANCE.reportInEvent(eventName, params)

        @JvmStatic
        fun reportInEventImpl(analytics: PhoneManagerProAnalytics, eventName: String, params: Map<String, Any?>?) = analytics.reportInEvent(eventName, params)

        @JvmStatic
        fun reportInEvent(analytics: PhoneManagerProAnalytics, eventName: String, params: Map<String, Any?>?) = analytics.reportInEvent(eventName, params)

        @JvmStatic
        fun reportOutEventImpl(analytics: PhoneManagerProAnalytics, eventName: String, params: Map<String, Any?>?) = analytics.reportOutEvent(eventName, params)

        @JvmStatic
        fun reportOutEvent(analytics: PhoneManagerProAnalytics, eventName: String, params: Map<String, Any?>?) = analytics.reportOutEvent(eventName, params)

        // reportEvent sends the event as OUTSIDE through reportOutEvent, not as an in-app event.
        @JvmStatic
        fun reportEvent(analytics: PhoneManagerProAnalytics, eventName: String, params: Map<String, Any?>?) = analytics.reportOutEvent(eventName, params)

        @JvmStatic
        fun reportBackgroundEventImpl(analytics: PhoneManagerProAnalytics, eventName: String, params: Map<String, Any?>?) = analytics.reportBackgroundEvent(eventName, params)

        @JvmStatic
        fun logEvent(analytics: PhoneManagerProAnalytics, eventName: String?, params: Map<String, Any?>?) = analytics.logEvent(eventName, params)

        // Pages logged here go through the block list and the internal reporter with the IN_APP
        // category.
        @JvmStatic
        fun logPage(analytics: PhoneManagerProAnalytics, pageName: String, params: Map<String, Any?>?) = analytics.reportInEvent(pageName, params)

        // Pages logged here go straight to Firebase, so they skip the block list and never reach
        // EventImpl.
        @JvmStatic
        fun logUntrackedPage(analytics: PhoneManagerProAnalytics, pageName: String, params: Map<String, Any?>?) = analytics.logEvent(pageName, params)
    }

    object Holder {
        val instance = PhoneManagerProAnalytics()
    }

    /**
     * Fire-and-forget: the coroutine runs report on the IO scope, so a failure there never reaches
     * the caller.
     */
    fun reportBackgroundEvent(eventName: String, params: Map<String, Any?>?) {
        scope.launch {
            report(eventName, category = EventType.BACKGROUND, params = params, extras = null)
        }
    }

    fun reportInEvent(eventName: String, params: Map<String, Any?>?) {
        scope.launch {
            report(eventName, category = EventType.IN_APP, params = params, extras = null)
        }
    }

    fun reportOutEvent(eventName: String, params: Map<String, Any?>?) {
        scope.launch {
            report(eventName, category = EventType.OUTSIDE, params = params, extras = null)
        }
    }

    fun logEvent(eventName: String?, params: Map<String, Any?>?) {
        val bundle = Bundle()
        // Only String, Long, Double, Float and Boolean values reach the Bundle; an Int such as
        // mapOf("count" to 3) is dropped silently, as is a null value.
        params?.forEach { (key, value) ->
            when (value) {
                is String -> bundle.putString(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putDouble(key, value.toString().toDouble())
                is Boolean -> bundle.putBoolean(key, value)
                else -> {} // Ignore unsupported types
            }
        }

        // The user id is set again before every event, so each event carries whatever id
        // ConfigGetter holds at that moment.
        val userId = ConfigGetter.get().userId
        FirebaseAnalytics.getInstance(PhoneCleanFinderManagerPro.helper.getContext()).setUserId(userId)
        FirebaseAnalytics.getInstance(PhoneCleanFinderManagerPro.helper.getContext()).logEvent(eventName, bundle)
        QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("")
        QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("")
        Objects.toString(params)
        QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("")
    }

    fun reportOutEvent(eventName: String) {
        reportOutEvent(eventName, null)
    }

    fun reportInEventImpl(eventName: String, params: Map<String, Any?>?) = reportInEvent(eventName, params)

    fun reportOutEventImpl(eventName: String, params: Map<String, Any?>?) = reportOutEvent(eventName, params)

    fun reportBackgroundEventImpl(eventName: String, params: Map<String, Any?>?) = reportBackgroundEvent(eventName, params)

    fun go(tag: String, params: Map<String, Any?>?) = reportInEvent(tag, params)

    /**
     * Passes null for fbEventName, so the Firebase name falls back to eventName.
     */
    suspend fun report(eventName: String?, category: EventType, params: Map<String, Any?>?, extras: Map<String, Any?>?) =
        report(eventName, null, category, params, extras)

    /**
     * Both maps default to null, so callers may pass only a name and a type.
     */
    suspend fun reportSuspend(eventName: String?, type: EventType, params: Map<String, Any?>? = null, extras: Map<String, Any?>? = null) =
        report(eventName, null, type, params, extras)

    suspend fun reportSuspendImpl(eventName: String?, type: EventType, params: Map<String, Any?>?, extras: Map<String, Any?>?) =
        report(eventName, null, type, params, extras)

    /**
     * Every coroutine-based report path above ends here.
     */
    suspend fun report(eventName: String?, fbEventName: String? = null, category: EventType, params: Map<String, Any?>?, extras: Map<String, Any?>?) {
        // events in the block list are not reported
        val blocked = if (eventName != null) {
            JsonList.defaultList.items.contains(eventName)
        } else {
            false
        }
        if (blocked) return

        // Only params and extras are set here; the label, action and value fields of the record
        // stay unset.
        val builder = EventRecord.EventRecordBuilder()
        builder.params = params
        builder.extras = extras
        val event = EventRecord(builder)

        // Dispatch runs before the Firebase mirror, so if dispatchEvent throws, Firebase gets
        // nothing for this event.
        dispatchEvent(eventName, category, event)
        // A blank fbEventName such as " " counts as absent, so Firebase gets eventName instead.
        logEvent(if (fbEventName.isNullOrBlank()) eventName else fbEventName, params)
    }

    /**
     * The caller chooses the category, and apl travels as the record's extras.
     */
    fun reportAdEvent(eventName: String, eventType: EventType, params: Map<String, Any?>?, apl: Map<String, Any?>?) {
        scope.launch {
            report(eventName, category = eventType, params = params, extras = apl)
        }
    }

    fun reportInEvent(eventName: String) {
        reportInEvent(eventName, null)
    }

    /**
     * Produces up to three outputs: an IMPRESSION record if fbEventName is set, a Facebook
     * purchase every time, and a Firebase event if screen is not blank.
     */
    fun reportAdPaidEvent(
        fbEventName: String?, screen: String,
        adUnitName: String?, adSourceName: String?, adFormat: String?,
        adValue: Double, adCurrencyCode: String?,
        network: String? = null,
        requestSource: String? = null,
        requestId: String? = null,
        extras: Map<String, Any?>? = null,
    ) {
        // dispatch the impression only when an event name is given
        if (!fbEventName.isNullOrBlank()) {
            // The impression goes straight to dispatchEvent, so the block list and the Firebase
            // mirror in report do not apply to it. The record fields carry ad data whatever their
            // names say: network goes in category, currency code in action, revenue in
            // durationMillis, and requestId in value.
            scope.launch {
                val builder = EventRecord.EventRecordBuilder()
                builder.params = extras
                builder.label = QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("")
                builder.category = network
                builder.action = adCurrencyCode
                builder.durationMillis = adValue
                builder.value = requestId
                val event = EventRecord(builder)

                dispatchEvent(fbEventName, EventType.IMPRESSION, event)
            }
        }
        // currency code not provide
        val currency = adCurrencyCode ?: QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("")

        // This part runs on the caller's thread. Currency.getInstance throws
        // IllegalArgumentException for a code that is not ISO 4217, which would also skip the
        // screen event below.
        val logger = FacebookLogger.instance.logger
        // String concatenation turns a null unit or source into the text null; for example, a null
        // adUnitName with adSourceName "admob" yields a value ending in null_admob.
        val params = bundleOf(
            QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("") to currency,
            QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("") to QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("") + adUnitName + "_" + adSourceName,
            QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("") to adFormat,
            QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("") to 1
        )

        QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("")
        QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("")
        params.toString()

        // report the ad revenue to Facebook as a purchase
        logger.logPurchase(BigDecimal.valueOf(adValue), Currency.getInstance(currency), params)

        // With a blank screen the method ends after the Facebook purchase, and no Firebase event
        // is sent.
        if (screen.isBlank()) return
        // Null strings become "" so logEvent's String branch keeps them; adValue stays a Double
        // and is kept by the Double branch.
        val eventParams = mapOf(
            QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("") to adValue,
            QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("") to (adCurrencyCode ?: ""),
            QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("") to (requestSource ?: ""),
            QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("") to (network ?: "")
        )
        logEvent(screen, eventParams)
    }

    /**
     * Logs to Firebase only, so the internal reporter never sees these events.
     */
    fun logEventUnlessBlocked(fbEventName: String, params: Map<String, Any>) {
        // skip events in the block list
        if (JsonList.defaultList.items.contains(fbEventName)) return
        logEvent(fbEventName, params)
    }

    suspend fun dispatchEvent(eventName: String?, category: EventType, event: EventRecord) {
        QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("")
        QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("")
        Objects.toString(category)
        QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("")
        Objects.toString(event)
        // A null name is sent as "", and the one EventType value supplies both the category and
        // the action.
        EventImpl.instance.report(eventName.orEmpty(), category.category, category.action, event)
    }

    fun reportBackgroundEvent(eventName: String) {
        reportBackgroundEvent(eventName, null)
    }
}
