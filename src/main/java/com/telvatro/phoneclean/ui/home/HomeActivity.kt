/*
 * Drives the home screen. initPage sets up the title bar and gives each card, title icon and the
 * animation view its click listener. Each resume rereads ConfigGetter and MemoryUsageMonitor to
 * refresh the junk tip and choose the status animation. The only state kept across calls is the
 * rateUsPop reference: it is created on resume when the monitor's counter allows, and dismissed in
 * onPageExit. openPage starts another screen and tags the launch with OperateSource.HOME.
 */
package com.telvatro.phoneclean.ui.home

import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import analytics.event.ViewBindingActivity
import com.telvatro.phoneclean.R
import com.telvatro.phoneclean.data.ConfigGetter
import com.telvatro.phoneclean.data.MemoryUsageMonitor
import com.telvatro.phoneclean.data.enums.OperateSource
import com.telvatro.phoneclean.databinding.ActivityHomeBinding
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics
import com.telvatro.phoneclean.general.ex.loadLottie
import com.telvatro.phoneclean.ui.popup.rateus.RateUsPop
import androidx.core.content.ContextCompat
import failure.handleFailures
import app.util2.FormatUtils
import java.util.concurrent.TimeUnit
import ui.home.shortcut.HomeFeatureClickListener
import ui.home.shortcut.HomeSettingsClickListener
import ui.home.shortcut.HomeToolClickListener
import ui.home.shortcut.NoOpClickListener
import strings.StringDecoder
import text.StringUtils

class HomeActivity : ViewBindingActivity<ActivityHomeBinding>() {

    private var rateUsPop: RateUsPop? = null
    /**
     * Fifteen minutes in milliseconds (900,000), the window that junkLastUseTime is checked
     * against on each resume.
     */
    private val junkRecheckInterval = TimeUnit.MINUTES.toMillis(15)

    /**
     * Closes a rating popup opened by an earlier resume; the safe call does nothing when none was
     * created.
     */
    override fun onPageExit() {
        rateUsPop?.dismiss()


    }

    fun openPage(pageClass: Class<*>) {
        // The started pageClass activity receives OperateSource.HOME as an extra.
        startActivity(Intent(this, pageClass).putExtra(StringDecoder.decode(""), OperateSource.HOME))

    }

    override fun initPage() {

        // handleFailures receives this activity before any view setup or analytics call runs.
        handleFailures(activity = this)

        PhoneManagerProAnalytics.instance.reportInEvent(StringDecoder.decode(""))

        binding.viewTitle.imgPermission.visibility = View.VISIBLE
        binding.viewTitle.imgSettings.visibility = View.VISIBLE
        binding.viewTitle.root.background = ContextCompat.getDrawable(this, R.color.white)
        binding.viewTitle.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.home_title))

        // Each listener class gets indices 0 to 3 exactly once, so the class and the index
        // together select a handler; only the Wi-Fi card uses NoOpClickListener.
        binding.layoutList.layoutJunk.setOnClickListener(HomeToolClickListener(this, 0))
        binding.imgAnim.setOnClickListener(HomeFeatureClickListener(this, 1))
        binding.layoutList.layoutPhoto.setOnClickListener(HomeSettingsClickListener(this, 1))
        binding.viewTitle.imgPermission.setOnClickListener(HomeToolClickListener(this, 1))
        binding.viewTitle.imgSettings.setOnClickListener(HomeFeatureClickListener(this, 2))
        binding.layoutMoreTool.cardApps.setOnClickListener(HomeSettingsClickListener(this, 2))
        binding.layoutList.layoutProcess.setOnClickListener(HomeToolClickListener(this, 2))
        binding.layoutList.layoutBatteryinfo.setOnClickListener(HomeFeatureClickListener(this, 3))
        binding.layoutMoreTool.cardSpeaker.setOnClickListener(HomeSettingsClickListener(this, 3))
        binding.layoutMoreTool.cardCompress.setOnClickListener(HomeToolClickListener(this, 3))
        binding.layoutMoreTool.cardLargeFile.setOnClickListener(HomeFeatureClickListener(this, 0))
        binding.layoutMoreTool.cardNotify.setOnClickListener(HomeSettingsClickListener(this, 0))
        binding.layoutMoreTool.cardWifi.setOnClickListener(NoOpClickListener.INSTANCE)

    }

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        super.onLifecycleEvent(event)
        if (Lifecycle.Event.ON_RESUME == event) {

            // With an empty src the tip is hidden and the uncleaned animation loads, and
            // junkLastUseTime is never read.
            if (StringUtils.isEmpty(ConfigGetter.get().src)) {
                binding.tvTips.visibility = View.GONE
                binding.imgAnim.loadLottie(R.raw.home_uncleaned)
            } else {
                // When FormatUtils reports junkLastUseTime expired for the 15-minute window, the
                // tip and the uncleaned animation show; otherwise the tip hides and the cleaned
                // animation plays.
                val expired = FormatUtils.isExpired(ConfigGetter.get().junkLastUseTime, junkRecheckInterval)
                binding.tvTips.visibility = if (expired) View.VISIBLE else View.GONE
                // The size text is written even while the tip is hidden, so it is already current
                // when the tip next becomes visible.
                binding.tvTips.text = FormatUtils.formatSize(MemoryUsageMonitor.instance.estimatedJunkSize)
                binding.imgAnim.loadLottie(if (expired) R.raw.home_uncleaned else R.raw.home_cleaned)

            }
            // Offer the rating prompt once the counter reaches two, then start counting again
            val monitor = MemoryUsageMonitor.instance
            if (monitor.counter >= 2) {
                // Each new popup overwrites the earlier reference, so onPageExit can only dismiss
                // the most recent one.
                rateUsPop = RateUsPop(this) { }
                rateUsPop?.show()
                monitor.counter = 0
            }
        }
    }


}
