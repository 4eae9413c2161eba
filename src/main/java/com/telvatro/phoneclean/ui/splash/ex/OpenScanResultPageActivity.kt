/*
 * Shows the scan result page, reports an entry event, and routes to either the home page or the
 * junk page, tagging the intent with an OperateSource. A 2-second delayed post goes home by itself
 * unless onPageExit clears it first. The subtitle shows an estimated junk size only when the
 * configured source is non-empty.
 */
package com.telvatro.phoneclean.ui.splash.ex

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import analytics.event.ViewBindingActivity
import coroutine.setupWindow
import app.strings.ReflectHelper
import com.telvatro.phoneclean.data.ConfigGetter
import com.telvatro.phoneclean.data.MemoryUsageMonitor
import com.telvatro.phoneclean.data.enums.OperateSource
import com.telvatro.phoneclean.databinding.ActivitySplashResultBinding
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics
import text.StringUtils
import app.util2.FormatUtils as SizeFormatter
import com.telvatro.phoneclean.ui.home.HomeActivity
import com.telvatro.phoneclean.ui.home.main.junk.JunkPageActivity

class OpenScanResultPageActivity : ViewBindingActivity<ActivitySplashResultBinding>() {

    companion object {}

    override fun onBackPressed() {

    }

    /**
     * Null until initPage posts the delayed navigation, so onPageExit before then does nothing.
     */
    private var handler: Handler? = null

    override fun onPageExit() {
        // A null token clears every pending callback, dropping the 2-second auto-navigation if it
        // has not run yet.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun initPage() {
        setupWindow(this)


        PhoneManagerProAnalytics.instance.reportInEvent(ReflectHelper.decode(""))


        val handler = Handler(Looper.getMainLooper())
        // Both this timer and the close button send ScanResumeAlert, so the home page cannot tell
        // a timeout from a tap.
        handler.postDelayed(Runnable {
            navigateTo(HomeActivity::class.java, OperateSource.ScanResumeAlert)
        }, 2000)
        this@OpenScanResultPageActivity.handler = handler


        // Only a non-empty source string shows the formatted junk estimate; otherwise the subtitle
        // is hidden.
        if (StringUtils.isEmpty(ConfigGetter.get().getSrc())) {
            binding.tvTipsSub.visibility = View.GONE
        } else {
            binding.tvTipsSub.text = SizeFormatter.formatSize(MemoryUsageMonitor.instance.getEstimatedJunkSize())
            binding.tvTipsSub.visibility = View.VISIBLE
        }

        binding.tvClose.setOnClickListener {
            PhoneManagerProAnalytics.instance.reportInEvent(ReflectHelper.decode(""))
            navigateTo(HomeActivity::class.java, OperateSource.ScanResumeAlert)
        }
        // Boost is the only path that sends ScanResumeAlert_IMMEDIATELY, and it goes to the junk
        // page instead of home.
        binding.btnBoost.setOnClickListener {
            navigateTo(JunkPageActivity::class.java, OperateSource.ScanResumeAlert_IMMEDIATELY)
        }
    }

    /**
     * Each exit path finishes this page after starting the target, passing the source as the only
     * extra.
     */
    private fun navigateTo(pageClass: Class<*>, source: OperateSource) {
        startActivity(
            Intent(
                this,
                pageClass
            ).putExtra(ReflectHelper.decode(""), source)
        )
        finish()
    }
}
