package com.telvatro.phoneclean.event

import android.os.Bundle
import androidx.core.os.bundleOf
import com.telvatro.phoneclean.data.ConfigGetter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import rb6nMtBBBcvbQYxMBN.jGBsNbTrsY_2
import app.strings.QtznbGn6NEvnBYr_2
import java.math.BigDecimal
import java.util.Currency
import java.util.Objects

class PhoneManagerProAnalytics private constructor() {

    val scope = CoroutineScope(jGBsNbTrsY_2.HhNEnHBkMQxkvhrYHMMMcEY)

    companion object {
        val INSTANCE = Holder.instance
    }

    object Holder {
        val instance = PhoneManagerProAnalytics()
    }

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

        val userId = ConfigGetter.get().userId
        YBw6E6QZtkNYbxbMYrvwb.rZnThwbhzn.rZnThwbhzn().rZnThwbhzn_4.zzN(userId)
        YBw6E6QZtkNYbxbMYrvwb.rZnThwbhzn.rZnThwbhzn().rZnThwbhzn_4.zzy(eventName, bundle)
        QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("")
        QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("")
        Objects.toString(params)
        QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("")
    }

    fun reportOutEvent(eventName: String) {
        reportOutEvent(eventName, null)
    }

    suspend fun report(eventName: String?, fbEventName: String? = null, category: EventType, params: Map<String, Any?>?, extras: Map<String, Any?>?) {
        // events in the block list are not reported
        val blocked = if (eventName != null) {
            JsonList.instance.defaultList.contains(eventName)
        } else {
            false
        }
        if (blocked) return

        val builder = EventRecord.Builder()
        builder.params = params
        builder.extras = extras
        val event = EventRecord(builder)

        dispatchEvent(eventName, category, event)
        logEvent(if (fbEventName.isNullOrBlank()) eventName else fbEventName, params)
    }

    fun reportAdEvent(eventName: String, category: EventType, params: Map<String, Any?>?, extras: Map<String, Any?>?) {
        scope.launch {
            report(eventName, category = category, params = params, extras = extras)
        }
    }

    fun reportInEvent(eventName: String) {
        reportInEvent(eventName, null)
    }

    fun reportAdPainEvent(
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
            scope.launch {
                val builder = EventRecord.Builder()
                builder.params = extras
                builder.label = QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("")
                builder.network = network
                builder.currency = adCurrencyCode
                builder.value = adValue
                builder.requestId = requestId
                val event = EventRecord(builder)

                dispatchEvent(fbEventName, EventType.IMPRESSION, event)
            }
        }
        // currency code not provide
        val currency = adCurrencyCode ?: QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("")

        val loggerValue = FacebookLogger.instance.logger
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
        loggerValue.logPurchase(BigDecimal.valueOf(adValue), Currency.getInstance(currency), params)

        if (screen.isBlank()) return
        val eventParams = mapOf(
            QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("") to adValue,
            QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("") to (adCurrencyCode ?: ""),
            QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("") to (requestSource ?: ""),
            QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("") to (network ?: "")
        )
        logEvent(screen, eventParams)
    }

    fun logEventUnlessBlocked(fbEventName: String, params: Map<String, Any>) {
        // skip events in the block list
        if (JsonList.instance.defaultList.contains(fbEventName)) return
        logEvent(fbEventName, params)
    }

    suspend fun dispatchEvent(eventName: String?, category: EventType, event: EventRecord) {
        QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("")
        QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("")
        Objects.toString(category)
        QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("")
        Objects.toString(event)
        EventImpl.instance.report(eventName, category.category, category.action, event)
    }

    fun reportBackgroundEvent(eventName: String) {
        reportBackgroundEvent(eventName, null)
    }
}
