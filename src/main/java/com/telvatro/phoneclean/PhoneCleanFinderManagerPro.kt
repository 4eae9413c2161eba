/*
 * Sets up the application process and hands out the running Application to the rest of the code.
 * In onCreate it stores itself as the global instance, starts tracking activities, opens three
 * Room databases and loads default settings from a bundled XML resource into a settings cache. It
 * then starts a remote fetch, parses several remote config strings, initializes each registered ad
 * platform, registers broadcast receivers and starts a foreground keeper with a resident
 * notification. AppHelper and the companion object return the stored instance as an Application or
 * Context, so they need onCreate to have run; because instance is lateinit, reading it earlier
 * throws. ActivityTracker raises and lowers the shared activityCount, which decides isForeground
 * and popup gating, and flushes queued events when the count returns to zero.
 */
package com.telvatro.phoneclean

import app.task.TaskDispatcher

import cache.CacheHolder
import cache.FontLoader

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.content.ContentResolver
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle

import com.applovin.impl.sdk.ad.MZMHnMEr6rnBMxvxMMtx6N_2
import com.telvatro.phoneclean.core.ad.impl.limit.request.RequestLimitParser
import com.telvatro.phoneclean.core.ad.impl.limit.request.db.RequestLimitDB
import com.telvatro.phoneclean.core.ad.impl.limit.request.db.RequestLimitManager
import com.telvatro.phoneclean.core.firebase.AbCacheConfig
import com.telvatro.phoneclean.core.firebase.CallingChargingConfig
import com.telvatro.phoneclean.core.firebase.PhoneManagerProConfig
import com.telvatro.phoneclean.event.EventImpl
import com.telvatro.phoneclean.event.EventInitializer
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics
import com.telvatro.phoneclean.event.active.NewUserActiveEvent
import com.telvatro.phoneclean.event.db.AnalyticsDB
import com.telvatro.phoneclean.event.db.AnalyticsManager
import com.telvatro.phoneclean.general.receiver.CommonReceiver
import com.telvatro.phoneclean.remote.monitor.GlobalMonitorTimer
import com.telvatro.phoneclean.remote.monitor.app.AppMonitorReceiver
import com.telvatro.phoneclean.remote.monitor.charge.BatteryChargeReceiver as ChargeMonitorReceiver
import com.telvatro.phoneclean.ui.home.more.notify.notification.db.NotifyInfoDB
import com.telvatro.phoneclean.ui.home.more.notify.notification.db.NotifyInfoManager
import com.telvatro.phoneclean.ui.splash.StartPageActivity
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Tasks
import com.google.firebase.concurrent.FirebaseExecutors

import foreground.ForegroundKeeper

import java.io.IOException
import java.util.HashMap

import androidx.core.app.NotificationManagerCompat as NotificationSender

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import app.strings.ReflectHelper

import androidx.room.Room

import app.monitor.receiver.MonitorReceiver as ActionReceiver
import adplatform.AdPlatformRegistry
import ams.AmsConfig
import notification.ResidentRemoteViews as NoticeLayout
import ad.limit.config.LimitConfig
import monitor.SystemEventReceiver
import notice.NoticeManager
import app.prefs.PrefsStore
import app.prefs.SharedPreferenceProperty
import provider.RemoteSettingsProvider
import receiver.ReceiverRegistrar
import remote.FetchSettings
import app.notice.NoticeBuilder
import app.notice.NoticePoster as NotificationCenter
import untracked.UntrackedActivity

class PhoneCleanFinderManagerPro : Application() {
    /**
     * Holds no state of its own: every getter reads the companion's instance or activityCount when
     * called, so one shared helper object serves all callers.
     */
    class AppHelper {
        fun getApp(): Application {
            return instance
        }

        /**
         * True only between a tracked onActivityStarted and its onActivityStopped; an
         * UntrackedActivity never changes the count, so it never makes this true.
         */
        val isForeground: Boolean
            get() = activityCount > 0

        val application: Application
            get() = instance

        @get:JvmName("app")
        val app: Application
            get() = instance

        val contentResolver: ContentResolver
            get() = instance.contentResolver

        fun get(): Application = instance

        fun getContext(): Context = instance

        /** Popups wait while one of the app's pages is in front. */
        fun shouldSkipPopup(): Boolean = isForeground
    }

    /**
     * The order of steps matters: instance is assigned first because every later helper.getApp()
     * call reads it.
     */
    override fun onCreate() {
        super.onCreate()
        instance = this
        // Registered before any activity can start, so activityCount counts from the first page.
        registerActivityLifecycleCallbacks(ActivityTracker())
        val analyticsManager = AnalyticsManager.instance
        // Only the analytics database is wrapped in try, so a failure there is printed and leaves
        // analyticsManager.db unset. A failure while building the notify or request-limit database
        // is not caught and propagates out of onCreate.
        try {
            val analyticsBuilder =
                Room.databaseBuilder(helper.getApp(), AnalyticsDB::class.java, AnalyticsManager.DB_NAME)
            // Without this, Room throws when the database is queried on the main thread.
            analyticsBuilder.allowMainThreadQueries()
            analyticsManager.db = analyticsBuilder.build() as AnalyticsDB
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        val notifyInfoManager = NotifyInfoManager.instance
        val notifyInfoBuilder =
            Room.databaseBuilder(helper.getApp(), NotifyInfoDB::class.java, NotifyInfoManager.DB_NAME)
        notifyInfoBuilder.allowMainThreadQueries()
        notifyInfoManager.db = notifyInfoBuilder.build() as NotifyInfoDB
        val requestLimitManager = RequestLimitManager.instance
        val requestLimitBuilder =
            Room.databaseBuilder(helper.getApp(), RequestLimitDB::class.java, RequestLimitManager.DB_NAME)
        requestLimitBuilder.allowMainThreadQueries()
        requestLimitManager.db = requestLimitBuilder.build() as RequestLimitDB
        val remoteConfig: PhoneManagerProConfig = PhoneManagerProConfig.instance
        val remoteSettings = RemoteSettingsProvider.getInstance()
        val context = remoteSettings.context
        // Read the default key/value entries from the bundled XML resource
        val map = HashMap<String, String>()
        try {
            val resources = context.getResources()
            // With no resources, nothing is read and map stays empty, so the cache below is built
            // from an empty object.
            if (resources == null) {
                ReflectHelper.decodeString("")
                ReflectHelper.decodeString("")
            } else {
                // Walks the parser's events: a start tag records its name, text under the key or
                // value tag fills currentName or currentValue, and a closing entry tag stores the
                // pair. For example, <entry><key>a</key><value>b</value></entry> yields map {a=b}.
                val xmlParser = resources.getXml(R.xml.phone_clean_finder_config)
                var eventType = xmlParser.getEventType()
                var currentTag: String? = null
                var currentName: String? = null
                var currentValue: String? = null
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        currentTag = xmlParser.getName()
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // The pair is stored only if both key and value text were seen. Both are
                        // cleared either way, so a half-filled entry never carries into the next
                        // one. A repeated key keeps its last value because the map entry is
                        // overwritten.
                        if (xmlParser.getName() == FontLoader.entryTag) {
                            if (currentName == null || currentValue == null) {
                                ReflectHelper.decodeString("")
                                ReflectHelper.decodeString("")
                            } else {
                                map[currentName] = currentValue
                            }
                            currentName = null
                            currentValue = null
                        }
                        // Clearing currentTag on every end tag means text between elements, such
                        // as whitespace, is ignored.
                        currentTag = null
                    } else if (eventType == XmlPullParser.TEXT) {
                        if (currentTag != null) {
                            when (currentTag) {
                                FontLoader.keyTag -> currentName = xmlParser.getText()
                                FontLoader.valueTag -> currentValue = xmlParser.getText()
                                else -> {
                                    ReflectHelper.decodeString("")
                                    ReflectHelper.decodeString("")
                                }
                            }
                        }
                    }
                    eventType = xmlParser.next()
                }
            }
        } catch (e: XmlPullParserException) {
            ReflectHelper.decodeString("")
            ReflectHelper.decodeString("")
        } catch (e: IOException) {
            ReflectHelper.decodeString("")
            ReflectHelper.decodeString("")
        }

        try {
            // Builds the cache from the parsed pairs and fills the remaining fields with
            // CacheHolder.defaultTime, an empty array and an empty object.
            val cacheHolder = CacheHolder(JSONObject(map), CacheHolder.defaultTime, JSONArray(), JSONObject())
            // The put is not awaited. The continuation runs on the direct executor, that is, on
            // whichever thread completes the put.
            remoteSettings.defaultsCache.put(cacheHolder)
                .onSuccessTask(
                    FirebaseExecutors.directExecutor(),
                    MZMHnMEr6rnBMxvxMMtx6N_2.HGTGhMsnGrjxMt as SuccessContinuation<CacheHolder, Any>
                )
        } catch (e: JSONException) {
            ReflectHelper.decodeString("")
            Tasks.forResult<Void>(null)
        }

        val settingsBuilder = FetchSettings.Builder()
        // Sets the fetch interval to 3600 seconds, which is one hour.
        settingsBuilder.fetchIntervalSeconds = 3600L
        val fetchSettings = FetchSettings(settingsBuilder)
        val settingsClient = RemoteSettingsProvider.getInstance()
        // The callable runs on the settings client's executor, so onCreate continues without
        // waiting for it.
        Tasks.call(settingsClient.executor, TaskDispatcher(settingsClient, fetchSettings, 3))
        // Nothing here waits for this fetch, so the parses below read whatever values remoteConfig
        // holds at this moment.
        remoteConfig.fetchRemote()

        val configKey = ReflectHelper.decodeString("")
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferenceProperty.preferences = getSharedPreferences(ReflectHelper.decodeString(""), 0)
        val configState = PrefsStore.DEFAULT
        // The key is assigned and loaded is cleared before loadFromJson is given the value read
        // through readKeyedValue.
        configState.loaded = false
        configState.key = configKey
        configState.loadFromJson(configState.readKeyedValue())

        // Each of these config objects parses a string taken from remoteConfig at this moment;
        // RequestLimitParser is called without an argument.
        CallingChargingConfig.instance.parse(remoteConfig.getString(ReflectHelper.decodeString("")))

        RequestLimitParser.instance.parse()

        AbCacheConfig.instance.parse(remoteConfig.getString(ReflectHelper.decodeString("")))

        EventInitializer.instance.init(this, remoteConfig.getString(ReflectHelper.decodeString("")))

        val application = helper.getApp()
        // Each platform gets its own try, so if one platform throws, the error is printed and the
        // remaining platforms still initialize.
        for (platform in AdPlatformRegistry.instance.platforms) {
            try {
                platform.init(application)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        val amsConfig = AmsConfig.instance
        val amsAction = remoteConfig.getString(ReflectHelper.decodeString(""))
        val amsResult = remoteConfig.getString(ReflectHelper.decodeString(""))
        amsConfig.parseAction(amsAction)
        amsConfig.parseResult(amsResult)
        val limitJson = remoteConfig.getString(ReflectHelper.decodeString(""))
        LimitConfig.instance.parse(limitJson)
        GlobalMonitorTimer.instance.start()
        NoticeManager.instance.prepare()
        // Two receivers are registered on this and two on helper.getApp(); both are the same
        // object, because instance was set to this above.
        ReceiverRegistrar.register(
            this,
            SystemEventReceiver.instance,
            IntentFilter(ReflectHelper.decodeString(""))
        )
        val appFilter = IntentFilter()
        appFilter.addAction(ReflectHelper.decodeString(""))
        // Once a data scheme is added, this filter matches only intents whose data URI uses that
        // scheme.
        appFilter.addDataScheme(ReflectHelper.decodeString(""))
        ReceiverRegistrar.register(helper.getApp(), AppMonitorReceiver.instance, appFilter)
        val chargeFilter = IntentFilter()
        chargeFilter.addAction(ReflectHelper.decodeString(""))
        ReceiverRegistrar.register(helper.getApp(), ChargeMonitorReceiver.instance, chargeFilter)
        ReceiverRegistrar.register(
            this,
            CommonReceiver.instance,
            IntentFilter(ReflectHelper.decodeString(""))
        )
        // All three actions are constants on ActionReceiver, so this filter matches only
        // broadcasts carrying one of them.
        val actionFilter = IntentFilter()
        actionFilter.addAction(ActionReceiver.ACTION_FUN_MONITOR)
        actionFilter.addAction(ActionReceiver.ACTION_CHARGE_MONITOR)
        actionFilter.addAction(ActionReceiver.ACTION_APP_MONITOR)
        ReceiverRegistrar.register(this, ActionReceiver.INSTANCE, actionFilter)

        // Build the resident notification and hand it to the foreground keeper
        val notificationProvider: () -> Notification = {
            NoticeBuilder(
                NoticeLayout(false),
                NoticeLayout(true),
                NoticeManager.instance.content()
            ).build()
        }
        // Each call to the provider builds a new notification from NoticeManager's current
        // content. It is called once here for the initial notification and kept on the keeper, so
        // ActivityTracker can rebuild the notification whenever an activity starts.
        val keeper = ForegroundKeeper.instance
        keeper.notification = notificationProvider()
        keeper.notificationProvider = notificationProvider
        keeper.attach(this, keeper.notification)
        keeper.start(this)
    }

    /**
     * Keeps activityCount in step with started and stopped activities, leaving out
     * UntrackedActivity, and logs every created page by its class name.
     */
    class ActivityTracker : Application.ActivityLifecycleCallbacks {
        /**
         * cancelPendingTask runs before logging, so while no tracked activity is started, creating
         * any activity first cancels id 2.
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            cancelPendingTask()
            if (activity is UntrackedActivity) {
                PhoneManagerProAnalytics.logUntrackedPage(
                    PhoneManagerProAnalytics.instance,
                    activity.javaClass.getName(),
                    null
                )
            } else {
                PhoneManagerProAnalytics.logPage(
                    PhoneManagerProAnalytics.instance,
                    activity.javaClass.getName(),
                    null
                )
            }
            // Creating StartPageActivity flushes queued events.
            if (activity is StartPageActivity) {
                EventImpl.instance.flush()
            }
        }

        /**
         * Rebuilds the resident notification on every start. If the keeper is running, the
         * notification is reposted under notificationId unless notifyDisabled is set; otherwise
         * the keeper is started again.
         */
        override fun onActivityStarted(activity: Activity) {
            cancelPendingTask()
            val applicationContext = activity.applicationContext
            val keeper = ForegroundKeeper.instance
            keeper.notification = keeper.notificationProvider()
            if (keeper.isStarted) {
                if (!keeper.notifyDisabled) {
                    try {
                        // Posting under an id that is already showing replaces that notification
                        // in place instead of adding a second one.
                        val sender = NotificationSender.from(applicationContext)
                        sender.notify(keeper.notificationId, keeper.notification)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                keeper.start(applicationContext)
            }
            // The early return comes after the notification work, so an UntrackedActivity still
            // refreshes the notification but never counts as foreground.
            if (activity is UntrackedActivity) return
            NewUserActiveEvent.log()
            // Example: two tracked activities started gives 2; stopping one leaves 1, so
            // isForeground stays true.
            activityCount++
        }

        /**
         * Acts only while activityCount is 0, which is before any tracked activity has started or
         * after all of them have stopped. It calls cancel(null, 2) on the notification store, and
         * any error is printed and swallowed.
         */
        fun cancelPendingTask() {
            if (activityCount == 0) {
                val notificationCenter = NotificationCenter.instance
                try {
                    notificationCenter.notificationStore.cancel(null, 2)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Mirrors onActivityStarted by skipping UntrackedActivity, so increments and decrements
         * pair up. When the last tracked activity stops, queued events are flushed.
         */
        override fun onActivityStopped(activity: Activity) {
            if (activity is UntrackedActivity) return
            activityCount--
            if (activityCount == 0) {
                EventImpl.instance.flush()
            }
        }

        /**
         * The remaining callbacks are required by the interface and do nothing.
         */
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }
    }

    /**
     * Holds the process-wide state. instance is set in onCreate, and in the code here
     * activityCount is changed only by ActivityTracker, whose callbacks run on the main thread.
     */
    companion object {
        lateinit var instance: PhoneCleanFinderManagerPro

        @JvmField
        val helper: AppHelper = AppHelper()

        @JvmField
        var activityCount = 0

        /**
         * INSTANCE and helper refer to the same AppHelper object; JvmField exposes each one as a
         * static field for Java callers.
         */
        @JvmField
        val INSTANCE: AppHelper = helper

        val app: Application
            get() = instance

        fun getContext(): Context = instance

        /**
         * getAppContext and appContext are JvmStatic, so Java can call them as static methods;
         * both return the same instance.
         */
        @JvmStatic
        fun getAppContext(): Context = instance

        @JvmStatic
        fun appContext(): Context = instance

        /**
         * Delegates to AppHelper, so it is true exactly while activityCount is above zero.
         */
        @JvmStatic
        fun isPopupBlocked(): Boolean = helper.shouldSkipPopup()
    }
}
