/*
 * Asks the user for a rating and sends them to a feedback screen if they give fewer than 5 stars,
 * or to an outside intent if they give 5. A submitted rating sets rateStatus, and show checks that
 * flag before it will open. show also stores the day of the month so the prompt opens at most once
 * on a given day. logAndShow skips both of these checks.
 */
package com.telvatro.phoneclean.ui.popup.rateus

import android.app.Activity
import android.content.Intent
import android.net.Uri
import analytics.event.BindingDialog
import com.telvatro.phoneclean.data.ConfigGetter
import com.telvatro.phoneclean.databinding.PopRateUsBinding
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics
import com.telvatro.phoneclean.ui.about.FeedbackPageActivity
import app.strings.ReflectHelper
import java.util.Calendar

class RateUsPop(private val activity: Activity, private val onRateCallback: () -> Unit): BindingDialog<PopRateUsBinding>(activity) {
    companion object {
        @JvmStatic
        fun submitRating(pop: RateUsPop) {
            // The reported value depends on the same below-5 test that picks the destination
            // below.
            PhoneManagerProAnalytics.instance.reportInEventImpl(ReflectHelper.decodeString(""), mapOf(ReflectHelper.decodeString("") to if (pop.binding.ratingBar.rating < 5.0f) ReflectHelper.decodeString("") else ReflectHelper.decodeString("")))

            if (pop.binding.ratingBar.rating < 5.0f) {
                pop.activity.startActivity(Intent(pop.activity, FeedbackPageActivity::class.java))
            } else {
                pop.activity.startActivity(Intent(ReflectHelper.decodeString("")).setData(Uri.parse(ReflectHelper.decodeString(""))))
            }

            pop.dismiss()
            // Set for every rating, low ones too, so any submission stops the gated show from
            // appearing again.
            ConfigGetter.put {
                rateStatus = true
            }
            pop.onRateCallback()
        }
    }



    override fun initListeners() {
        // Closing leaves rateStatus unset, so show can open the prompt again on another day.
        binding.imgClose.setOnClickListener {
            dismiss()
        }

        binding.btnRate.setOnClickListener {
            submitRating(this)
        }
    }

    // Shown at most once per day of the month, and never again once the user has rated
    override fun show() {
        if (activity.isFinishing) {
            return
        }
        if (ConfigGetter.get().rateStatus) {
            return
        }
        // Only the day of the month is kept: a prompt shown on the 5th is skipped on any later 5th
        // unless it was shown on another day in between.
        val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        if (ConfigGetter.get().rateShowDate == day) {
            return
        }
        // Stored before super.show, so a second call on the same day returns early.
        ConfigGetter.put {
            rateShowDate = day
        }
        PhoneManagerProAnalytics.instance.reportInEventImpl(ReflectHelper.decodeString(""), mapOf(ReflectHelper.decodeString("") to ReflectHelper.decodeString("")))
        super.show()
    }

    /**
     * Checks only isFinishing and never updates rateShowDate, so it can show the prompt after a
     * rating or twice in one day.
     */
    fun logAndShow() {
        if (activity.isFinishing) {
            return
        }
        PhoneManagerProAnalytics.instance.reportInEventImpl(ReflectHelper.decodeString(""), mapOf(ReflectHelper.decodeString("") to ReflectHelper.decodeString("")))
        super.show()
    }
}
