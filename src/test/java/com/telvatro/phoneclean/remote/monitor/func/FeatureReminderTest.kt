/*
 * Runs the reminder check that an unlock triggers through CommonReceiver, and the reminder popup
 * page, with ShadowConfigGetter keeping the store in memory so the tests can seed and read it.
 * startedAfterUnlock sends the unlock broadcast, waits until the receiver scope has no child jobs
 * left while draining the main looper, and then returns whatever activity was started. popup
 * builds FuncPopupPageActivity for one ActionType and runs initPage by hand. The tests then check
 * what the page showed and the counters and intervals it saved.
 */
package com.telvatro.phoneclean.remote.monitor.func

import android.content.Intent
import android.os.Build
import android.os.Looper
import app.strings.ReflectHelper
import com.telvatro.phoneclean.AppInstance
import com.telvatro.phoneclean.PhoneCleanFinderManagerPro
import com.telvatro.phoneclean.R
import com.telvatro.phoneclean.Screens
import com.telvatro.phoneclean.core.firebase.RemoteConfig
import com.telvatro.phoneclean.data.ConfigGetter
import com.telvatro.phoneclean.data.ShadowConfigGetter
import com.telvatro.phoneclean.data.enums.ActionType
import com.telvatro.phoneclean.databinding.ActivityFunMonitorBinding
import com.telvatro.phoneclean.general.receiver.CommonReceiver
import com.telvatro.phoneclean.remote.monitor.func.ui.FuncPopupPageActivity
import com.telvatro.phoneclean.ui.splash.UmpRouterActivity
import java.util.Calendar
import kotlinx.coroutines.job
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/** The feature reminders: the check an unlock runs, and the popup with the reminder it picked (store in memory). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [ShadowConfigGetter::class], instrumentedPackages = ["com.telvatro.phoneclean.data"])
class FeatureReminderTest {
    /**
     * Set in setUp and used as the context for the receiver and the popup intents.
     */
    private lateinit var app: PhoneCleanFinderManagerPro

    @Before
    fun setUp() {
        app = AppInstance.attach()
    }

    /** The page the reminder check of an unlock opens, once the check is done. */
    private fun startedAfterUnlock(): Intent? {
        // The scope's job is captured before the broadcast, so the check that onReceive launches
        // appears as one of its children.
        val checks = CommonReceiver.instance.scope.coroutineContext.job
        CommonReceiver.instance.onReceive(app, Intent(Intent.ACTION_USER_PRESENT))
        // The loop runs at most 250 rounds of 20 ms, about 5 s. Each round runs work posted to the
        // main looper and stops once no child job is left.
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (checks.children.none()) break
            Thread.sleep(20)
        }
        // Returns null when the check started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    // On Android 10 and later the reminder is a notification, whose views name the app's package by a hidden string
    // and stop there; on Android 9 the monitor opens its popup page instead
    @Test
    fun anUnlockChecksTheRemindersAndOpensThePopupOnceTheirIntervalHasPassed() {
        // Junk was used just now and the last push was just now with a 1-hour interval, so the
        // first unlock falls inside the interval and opens nothing.
        ConfigGetter.put {
            setJunkLastUseTime(System.currentTimeMillis())
            setFunPopLastPushTime(System.currentTimeMillis())
            setFunPopPushInterval(TimeUnit.HOURS.toMillis(1))
        }
        val reminders = RemoteConfig.instance.bannerLimit
        reminders.enabled = true
        reminders.popupAllowed = true
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is forced to Android 9, where the monitor opens its page. The finally block
        // restores it so other tests see the real value.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            assertNull(startedAfterUnlock())
            // The check stores today's day of the month even when it opens nothing.
            assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), ConfigGetter.get().lockDate)
            // A last push 2 hours ago is past the 1-hour interval, so the second unlock opens the
            // popup.
            ConfigGetter.put { setFunPopLastPushTime(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(2)) }
            assertEquals(FuncPopupPageActivity::class.java.name, startedAfterUnlock()!!.component!!.className)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
            // bannerLimit belongs to the shared RemoteConfig instance, so its flags are reset to
            // keep them from leaking into other tests.
            reminders.enabled = false
            reminders.popupAllowed = false
        }
    }

    private fun popup(type: ActionType): FuncPopupPageActivity {
        val page = Screens.build(FuncPopupPageActivity::class.java,
            Intent(app, FuncPopupPageActivity::class.java).putExtra(ReflectHelper.decodeString(""), type))
        // The binding is set and initPage is called directly instead of going through the activity
        // lifecycle, so the views exist before any assertion.
        page.binding = ActivityFunMonitorBinding.inflate(page.layoutInflater)
        page.initPage()
        return page
    }

    @Test
    fun thePopupShowsItsReminderAndItsButtonOpensTheFeature() {
        val junk = popup(ActionType.Recommend_Junk)
        assertEquals(junk.getString(R.string.alert_junk), junk.binding.tvTitle.text.toString())
        var config = ConfigGetter.get()
        assertEquals(ActionType.Recommend_Junk.name, config.funPopLastPushType)
        // Showing the popup records its type, sets the push count to 1 and picks a next interval
        // between 5 and 15 minutes.
        assertEquals(1, config.funPopPushCount)
        assertTrue(config.funPopPushInterval in TimeUnit.MINUTES.toMillis(5)..TimeUnit.MINUTES.toMillis(15))
        junk.binding.tvBtn.performClick()
        assertEquals(UmpRouterActivity::class.java.name, shadowOf(junk).nextStartedActivity.component!!.className)
        assertTrue(junk.isFinishing)
        config = ConfigGetter.get()
        // a junk reminder's click also counts as the long-unused junk reminder's
        assertTrue(config.longTimeStatus)
        // The click moves the interval to between 45 and 75 minutes and leaves the close count at
        // 0.
        assertTrue(config.funPopPushInterval in TimeUnit.MINUTES.toMillis(45)..TimeUnit.MINUTES.toMillis(75))
        assertEquals(0, config.funPopCloseCount)

        // The flag is cleared so the booster click below can show that it does not set it.
        ConfigGetter.put { setLongTimeStatus(false) }
        val booster = popup(ActionType.Recommend_Booster)
        assertEquals(booster.getString(R.string.view), booster.binding.tvBtn.text.toString())
        booster.binding.tvBtn.performClick()
        assertEquals(UmpRouterActivity::class.java.name, shadowOf(booster).nextStartedActivity.component!!.className)
        assertFalse(ConfigGetter.get().longTimeStatus)
    }
}
