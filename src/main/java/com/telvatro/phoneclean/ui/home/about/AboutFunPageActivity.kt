/*
 * Builds an about screen as a list whose feedback and about rows are fixed, with a settings row
 * gated by a remote-config flag and a rate row shown only while rate status is false. Row clicks
 * go to an inner listener that reports an analytics event and then opens the matching activity or
 * the rate popup. The popup's callback removes the rate row from settingItems, the list object
 * also handed to the adapter, and notifies the adapter of the change. Each resume refreshes the
 * days-since-install counter, and leaving the page dismisses any popup still open.
 */
package com.telvatro.phoneclean.ui.home.about

import adapter.HomeAboutAdapter
import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import analytics.event.ViewBindingActivity
import app.click.SwitchClickListener
import com.telvatro.phoneclean.R
import com.telvatro.phoneclean.core.firebase.RemoteConfig
import com.telvatro.phoneclean.data.ConfigGetter
import com.telvatro.phoneclean.databinding.ActivityHomeAboutBinding
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics
import com.telvatro.phoneclean.ui.about.AboutAppPageActivity
import com.telvatro.phoneclean.ui.about.FeedbackPageActivity
import com.telvatro.phoneclean.ui.app.setting.SettingsActivity
import com.telvatro.phoneclean.ui.home.about.adapter.data.HomeAboutSettingsType
import com.telvatro.phoneclean.ui.popup.rateus.RateUsPop
import com.telvatro.phoneclean.utils.ChannelUtils
import listener.HomeAboutItemClickListener
import model.HomeAboutItem
import app.strings.ReflectHelper
import timeutil.startOfDay
import java.util.concurrent.TimeUnit

class AboutFunPageActivity : ViewBindingActivity<ActivityHomeAboutBinding>() {

    /**
     * Kept so the rate popup callback can remove its row after the user rates.
     */
    private var settingItems: ArrayList<HomeAboutItem>? = null
    private var adapter: HomeAboutAdapter? = null
    /**
     * Holds the most recently shown rate popup so onPageExit can close it.
     */
    private var rateUsPop: RateUsPop? = null

    /**
     * Dismisses the popup so it does not outlive the page.
     */
    override fun onPageExit() {
        rateUsPop?.dismiss()
    }

    override fun initPage() {
        //<editor-fold desc="ListPage">
        val initialSettingItems = arrayListOf(
            HomeAboutItem(R.drawable.about_feedback, R.string.feedback, HomeAboutSettingsType.FEEDBACK),
            HomeAboutItem(R.drawable.about_about, R.string.about, HomeAboutSettingsType.ABOUT)
        )

        // Channel users read the flag from the interstitial limits, and all others read it from
        // the banner limits.
        val showBanner = if (ChannelUtils.isChannelUser()) {
            RemoteConfig.instance.interstitialLimit.enableAutoOpenSliderAd
        } else {
            RemoteConfig.instance.bannerLimit.enableAutoOpenSliderAd
        }

        if (showBanner) {
            initialSettingItems.add(HomeAboutItem(R.drawable.about_settings, R.string.settings, HomeAboutSettingsType.SETTINGS))
        }

        // The rate row is offered only while the user has not yet rated.
        if (!ConfigGetter.get().rateStatus) {
            initialSettingItems.add(HomeAboutItem(R.drawable.about_rate, R.string.rate, HomeAboutSettingsType.RATE))
        }

        settingItems = initialSettingItems

        // The adapter gets the same list instance stored in settingItems, which the removal code
        // below edits in place.
        adapter = HomeAboutAdapter(initialSettingItems).also { it.itemClickListener = HomeAboutItemClickListenerImpl() }
        binding.rvAboutList.adapter = adapter
        //</editor-fold>

        //<editor-fold desc="Header">
        with(binding.viewTitle) {
            imgBack.visibility = View.VISIBLE
            tvTitle.setText(R.string.about)
            imgBack.setOnClickListener(SwitchClickListener(this@AboutFunPageActivity, 3))
        }
        //</editor-fold>
    }

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        if (Lifecycle.Event.ON_RESUME == event) {
            // Example: installed yesterday at 23:00 and opened today at 08:00, the start-of-day
            // difference is one day, so the counter reads 2.
            val installTime = ConfigGetter.get().appInstallTime
            // Whole days since install, counting the install day itself
            val protectDaysVal = (System.currentTimeMillis().startOfDay() - installTime.startOfDay()) / TimeUnit.DAYS.toMillis(1L) + 1L
            binding.tvProtectDays.text = protectDaysVal.toString()
        }
    }

    inner class HomeAboutItemClickListenerImpl : HomeAboutItemClickListener {
        override fun onItemClick(type: HomeAboutSettingsType?) {

            // A null or unlisted type falls through to the empty branch and does nothing.
            when (type) {
                HomeAboutSettingsType.RATE -> {
                    PhoneManagerProAnalytics.instance.reportInEvent(ReflectHelper.decode(""))
                    val rateUsPop = RateUsPop(this@AboutFunPageActivity) {
                        settingItems?.run {
                            // If rate status is still false when the popup finishes, the rate row
                            // stays in the list.
                            if (!ConfigGetter.get().rateStatus) return@run
                            // Locates the rate row by comparing against a probe item that carries
                            // the RATE type.
                            val position = indexOf(HomeAboutItem(0, 0, HomeAboutSettingsType.RATE))
                            removeAt(position)
                            adapter?.run {
                                notifyItemRemoved(position)
                                // Rebinds every remaining row from the top. For example, with four
                                // rows and rate at index 3, this gives one removal at 3 and a
                                // range of 0 to 2.
                                notifyItemRangeChanged(DEFAULT_OFFSET, size)
                            }
                        }
                    }
                    rateUsPop.logAndShow()
                    // Overwrites any earlier reference, so only the latest popup is dismissed on
                    // exit.
                    this@AboutFunPageActivity.rateUsPop = rateUsPop
                }

                HomeAboutSettingsType.FEEDBACK -> {
                    PhoneManagerProAnalytics.instance.reportInEvent(ReflectHelper.decode(""))
                    startActivity(Intent(this@AboutFunPageActivity, FeedbackPageActivity::class.java))
                }

                HomeAboutSettingsType.ABOUT -> {
                    PhoneManagerProAnalytics.instance.reportInEvent(ReflectHelper.decode(""))
                    Intent(this@AboutFunPageActivity, AboutAppPageActivity::class.java)
                        .run {
                            startActivity(this)
                        }
                }

                HomeAboutSettingsType.SETTINGS -> {
                    PhoneManagerProAnalytics.instance.reportInEvent(ReflectHelper.decode(""))
                    Intent(this@AboutFunPageActivity, SettingsActivity::class.java)
                        .run {
                            startActivity(this)
                        }
                }

                else -> {}
            }
        }

    }

    private companion object {
        /**
         * Start index for the full-list refresh after a removal.
         */
        const val DEFAULT_OFFSET = 0
    }
}
