/*
 * Wraps a Firebase Remote Config holder in one shared instance that starts a fetch-and-activate
 * task chain and reads typed values from the activated and default caches. When the chain
 * finishes, onFetchComplete records the fetch time and hands JSON strings to the ad loader, limit
 * config, event list, timeout config and remote config objects. The typed getters share one lookup
 * order: activated values first, then defaults, then a fixed fallback of zero or false.
 */
package com.telvatro.phoneclean.core.firebase

import com.telvatro.phoneclean.core.ad.impl.AdLoadManager
import com.applovin.impl.GMQMQxMGnEMjYtvBrT_2
import com.applovin.impl.sdk.ad.MZMHnMEr6rnBMxvxMMtx6N_2
import com.telvatro.phoneclean.data.ConfigGetter
import com.telvatro.phoneclean.event.JsonList
import com.google.android.gms.tasks.Task
import com.google.firebase.concurrent.FirebaseExecutors
import ad.limit.config.LimitConfig
import org.json.JSONException
import params.ParameterHandler
import remote.FirebaseHolder
import remoteconfig.RemoteHolder
import app.prefs.PrefsStore
import strings.StringDecoder

class PhoneManagerProConfig {
    /**
     * Chains the fetch steps as Tasks. If an earlier step fails, the onSuccessTask steps are
     * skipped, but the complete listener still fires, so onFetchComplete runs on success and on
     * failure.
     */
    fun fetchAndActive() {
        val holder = FirebaseHolder.current()
        val remote = holder.remote
        val cacheExpiration = com.google.firebase.remoteconfig.internal.rZnThwbhzn.QtznbGn6NEvnBYr
        // Reads a stored long, with cacheExpiration as the default, and hands it to the fetch
        // step.
        val cacheDuration = remote.wcnrnB6thZwMZcnQBns.rZnThwbhzn.getLong(
            com.google.firebase.remoteconfig.internal.sYMYNjZsjrNBYEcTsvs6_2.bHNnsrMrYxwzcvhZkZ,
            cacheExpiration
        )
        remote.xxBTBnHvb.sYMYNjZsjrNBYEcTsvs6()
            .continueWithTask(remote.HhNEnHBkMQxkvhrYHMMMcEY, GMQMQxMGnEMjYtvBrT_2(remote, cacheDuration))
            .onSuccessTask(FirebaseExecutors.directExecutor(), MZMHnMEr6rnBMxvxMMtx6N_2.wGv6BrQjzhHzT6GxnhBT)
            .onSuccessTask(holder.executor, RemoteHolder(holder))
            .addOnCompleteListener { task ->
                onFetchComplete(this, task)
            }

    }


    fun fetchRemote() = fetchAndActive()

    fun getString(key: String): String {
        return FirebaseHolder.current()
            .parse(key)
    }

    /**
     * A JSONException covers both a missing key and a value that is not numeric, and either one
     * moves the lookup on to the next cache. Example: a key found in neither cache is recorded
     * with putByKey, and the method returns 0L.
     */
    fun getLong(key: String): Long {
        val config = FirebaseHolder.current()
        val store = config.store
        val activatedValues = ParameterHandler.getValues(store.activatedCache)
        var fallback: Long? = null
        val activatedValue: Long? = if (activatedValues != null) {
            try {
                activatedValues.json.getLong(key)
            } catch (e: JSONException) {
                null
            }
        } else {
            null
        }
        val longValue: Long
        if (activatedValue != null) {
            // onValueRead is called only for hits in the activated cache. Values taken from the
            // defaults never trigger it.
            store.onValueRead(key, ParameterHandler.getValues(store.activatedCache))
            longValue = activatedValue
        } else {
            val defaultValues = ParameterHandler.getValues(store.defaultsCache)
            if (defaultValues != null) {
                try {
                    fallback = defaultValues.json.getLong(key)
                } catch (e: JSONException) {
                    // absent or not a number: handled as missing below
                }
            }
            if (fallback != null) {
                longValue = fallback
            } else {
                ParameterHandler.putByKey(key, StringDecoder.decodeString(""))
                longValue = 0L
            }
        }
        return longValue
    }

    /**
     * An activated value that matches neither TRUE_PATTERN nor FALSE_PATTERN does not end the
     * lookup, and the defaults are checked next. Only activated matches call onValueRead.
     */
    fun getBoolean(key: String): Boolean {
        val config = FirebaseHolder.current()
        val store = config.store

        val activatedValue = ParameterHandler.getByKey(store.activatedCache, key)
        if (activatedValue != null) {
            when {
                ParameterHandler.TRUE_PATTERN.matcher(activatedValue).matches() -> {
                    store.onValueRead(
                        key, ParameterHandler.getValues(
                            store.activatedCache
                        )
                    )
                    return true
                }

                ParameterHandler.FALSE_PATTERN.matcher(activatedValue).matches() -> {
                    store.onValueRead(
                        key, ParameterHandler.getValues(
                            store.activatedCache
                        )
                    )
                    return false
                }

            }
        }
        val defaultValue = ParameterHandler.getByKey(store.defaultsCache, key)
        if (defaultValue != null) {

            when {
                ParameterHandler.TRUE_PATTERN.matcher(defaultValue).matches() -> {
                    return true
                }

                ParameterHandler.FALSE_PATTERN.matcher(defaultValue).matches() -> {
                    return false
                }

                else -> {
                }
            }
        }

        // Reached when neither cache holds a value matching either pattern, so the result here is
        // always false.
        ParameterHandler.putByKey(key, StringDecoder.decodeString(""))
        return false
    }

    fun isOn(): Boolean {
        return getBoolean(StringDecoder.decodeString(""))
    }

    fun isEnabled(): Boolean {
        return getBoolean(StringDecoder.decodeString(""))
    }

    /**
     * Alias of isEnabled, so this flag always has the same value as isEnabled.
     */
    fun isInterstitialEnabled() = isEnabled()

    /**
     * Also an alias of isEnabled, so it changes whenever isEnabled or isInterstitialEnabled does.
     */
    fun isBackAdEnabled() = isEnabled()

    /**
     * Keeps one shared instance, exposed both as a JvmField and through getInstance for Java
     * callers.
     */
    companion object {
        private object Instances {
            val instance = PhoneManagerProConfig()
        }

        @JvmField
        val instance = Instances.instance

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun onConfigTaskComplete(holder: PhoneManagerProConfig, task: Task<*>) = onFetchComplete(holder, task)

        // No step here branches on the task result, so whatever values are activated at that
        // moment are pushed out.
        fun onFetchComplete(holder: PhoneManagerProConfig, task: Task<*>) {
            StringDecoder.decodeString("")
            StringDecoder.decodeString("")
            task.isSuccessful


            // Stores the current wall-clock time as the fetch time, even after a failed fetch.
            ConfigGetter.put {
                setFirebaseFetchTime(System.currentTimeMillis())
            }

            // The two ad JSON strings and the limit JSON are set on every completion, without
            // comparing them to the current values first.
            val adLoadManager = AdLoadManager.instance
            adLoadManager.setPrimaryJson(instance.getString(StringDecoder.decodeString("")))
            adLoadManager.setSecondaryJson(instance.getString(StringDecoder.decodeString("")))

            LimitConfig.instance.setLastJson(
                instance.getString(
                    StringDecoder.decodeString("")
                )
            )

            // each config is re-applied only when its JSON changed
            val eventJson = holder.getString(
                StringDecoder.decodeString("")
            )
            val eventConfig = JsonList.defaultList
            if (eventConfig.json != eventJson) {
                eventConfig.setJson(eventJson)
            }

            // This JSON comes from the store's own readKeyedValue rather than from a remote config
            // getString call.
            val state = PrefsStore.DEFAULT
            val stateJson = state.readKeyedValue()
            if (state.json != stateJson) {
                state.loadFromJson(stateJson)
            }

            val timeoutConfig = TimeoutConfig.instance
            val timeoutJson = instance.getString(
                StringDecoder.decodeString("")
            )
            // Parsing is skipped when rawJson already equals the fetched string, so an unchanged
            // fetch leaves the timeout state untouched.
            if (timeoutConfig.rawJson != timeoutJson) {
                timeoutConfig.parse(timeoutJson)
            }

            val remoteConfig = RemoteConfig.instance
            val remoteJson = instance.getString(
                StringDecoder.decodeString("")
            )
            if (remoteConfig.rawJson != remoteJson) {
                remoteConfig.parse(remoteJson)
            }

        }

    }
}
