package com.telvatro.phoneclean.core.ad.abs

import ad.limit.config.LimitConfig
import adconfig.AdConfig
import adplatform.AdPlatformRegistry
import android.app.Activity
import com.telvatro.phoneclean.AppInstance
import com.telvatro.phoneclean.core.ad.impl.adtype.`in`.pangle.PangleNativeAd
import com.telvatro.phoneclean.core.ad.impl.callback.AdInnerCallback
import com.telvatro.phoneclean.core.ad.impl.data.AdError
import com.telvatro.phoneclean.core.ad.impl.limit.platform.data.LimitType
import com.telvatro.phoneclean.data.ConfigGetter
import com.telvatro.phoneclean.data.ShadowConfigGetter
import com.telvatro.phoneclean.utils.throwable.AplThrowable
import com.telvatro.phoneclean.utils.throwable.CustomThrowable
import app.util2.FormatUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The ad caps: each show and click the SDK reports is counted by the app's callback in the settings store (held in
 * memory), and every platform's show checks the counts against the scene's daily and hourly caps first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [ShadowConfigGetter::class], instrumentedPackages = ["com.telvatro.phoneclean.data"])
class AdLimitTest {
    private lateinit var activity: Activity
    private val platform = AdPlatformRegistry.instance.panglePlatform

    @Before
    fun setUp() {
        AppInstance.attach()
        activity = Robolectric.buildActivity(Activity::class.java).get()
        LimitConfig.DEFAULT.parse("""{"limit_scene":{"daily_show":3,"hourly_show":2,"daily_click":2,"hourly_click":1}}""")
    }

    private fun slot() = AdConfig().apply { scene = "limit_scene"; placement = "limit_scene" }

    /** Past the caps the show stops at the ad type, whose name is hidden; at a cap it stops with the cap's bits. */
    private fun showStop(slot: AdConfig, callback: AdInnerCallback): CustomThrowable =
        assertThrows(CustomThrowable::class.java) { platform.show(activity, slot, callback) }

    private fun assertBlocked(bits: Int, stop: CustomThrowable) {
        stop as AplThrowable
        assertEquals(AdError.LIMIT_EXCEEDED.code, stop.code)
        assertEquals(bits, stop.subCode)
    }

    @Test
    fun showsCountAgainstTheHourlyAndTheDailyCapUntilANewDay() {
        val slot = slot()
        val callback = AdInnerCallback(activity, null).also { it.adSlot = slot }
        callback.onAdShow()
        assertEquals(CustomThrowable::class.java, showStop(slot, callback).javaClass)
        callback.onAdShow()
        assertBlocked(LimitType.HOURLY_SHOW.value, showStop(slot, callback))
        callback.onAdShow()
        assertBlocked(LimitType.DAILY_SHOW.value or LimitType.HOURLY_SHOW.value, showStop(slot, callback))
        // the counts were made yesterday: the check clears them first
        ConfigGetter.put { setLimitDate(FormatUtils.dayOfMonth(System.currentTimeMillis() - 86_400_000L)) }
        assertEquals(CustomThrowable::class.java, showStop(slot, callback).javaClass)
    }

    @Test
    fun clicksCountAgainstTheClickCaps() {
        val slot = slot()
        val callback = AdInnerCallback(activity, null).also { it.adSlot = slot }
        // a loaded ad registers itself with the callback before it can be clicked
        PangleNativeAd().apply { config = slot; this.callback = callback }.register()
        callback.onAdClicked()
        assertBlocked(LimitType.HOURLY_CLICK.value, showStop(slot, callback))
        callback.onAdClicked()
        assertBlocked(LimitType.DAILY_CLICK.value or LimitType.HOURLY_CLICK.value, showStop(slot, callback))
    }
}
