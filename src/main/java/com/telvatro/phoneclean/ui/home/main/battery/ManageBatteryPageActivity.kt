/*
 * Runs the battery-saving screen. It may load two ads, then plays a scan animation followed by a
 * save animation in the same view. When the save animation ends, it opens AllResultPageActivity
 * and closes itself. Both ad scenes depend on whether operateSource is EXTERNAL. Back presses
 * report an event and show a toast but do not close the screen.
 */
package com.telvatro.phoneclean.ui.home.main.battery

import android.content.Intent
import android.os.Bundle
import android.view.View
import analytics.event.ViewBindingActivity
import batteryad.AdLoadCallback
import batteryad.BatteryPageListener
import com.telvatro.phoneclean.R
import com.telvatro.phoneclean.core.ad.impl.AdLoadManager
import com.telvatro.phoneclean.core.firebase.PhoneManagerProConfig
import com.telvatro.phoneclean.data.LottieStatus
import com.telvatro.phoneclean.data.enums.ActionType
import com.telvatro.phoneclean.data.enums.AdScene
import com.telvatro.phoneclean.data.enums.OperateSource
import com.telvatro.phoneclean.databinding.ActivityBatteryManageBinding
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics
import com.telvatro.phoneclean.general.ex.loadLottieWithStatus
import com.telvatro.phoneclean.ui.home.ex.result.AllResultPageActivity
import strings.StringDecoder
import app.util.ToastUtils

class ManageBatteryPageActivity : ViewBindingActivity<ActivityBatteryManageBinding>() {

    override fun onPageExit() {
    }

    /**
     * Ads load when extraFlag is false or the remote switch is on. The animation starts in either
     * case, so the result page opens even when no ads were requested.
     */
    override fun initPage() {
        // 标记开启且远程配置关闭时，不加载广告
        if (!extraFlag || PhoneManagerProConfig.getInstance().isOn()) {
            // 扫描广告
            PhoneManagerProAnalytics.getInstance().reportInEvent(
                StringDecoder.decode(""),
                buildEventParams(
                    ActionType.BATTERY,
                    getScanAdScene()
                )
            )
            // The scan ad takes slot DEFAULT_INDEX (0) and the optimize ad takes slot 1, which
            // keeps the two requests apart in AdLoadManager.
            AdLoadManager.getInstance().loadAd(this, getScanAdScene(), DEFAULT_INDEX, AdLoadCallback(this))
            // 优化广告
            PhoneManagerProAnalytics.getInstance().reportInEvent(
                StringDecoder.decode(""),
                buildEventParams(
                    ActionType.BATTERY,
                    getOptimizeAdScene()
                )
            )
            AdLoadManager.getInstance().loadAd(this, getOptimizeAdScene(), DEFAULT_INDEX + 1, BatteryPageListener(this))
        }

        loadLottieWithStatus(
            binding.imgAnim,
            R.raw.battery_scan
        ) {
            // This branches on the status's position in its enum. Ordinal 0 only reports an event.
            // Ordinal 1 changes the tip and chains the save animation, and any other ordinal does
            // nothing.
            when (it.ordinal) {
                0 -> {
                    PhoneManagerProAnalytics.getInstance().reportInEvent(
                        StringDecoder.decode(""),
                        buildActionParams(ActionType.BATTERY)
                    )
                }
                1 -> {
                    binding.tvTip.setText(R.string.optimizing)

                    loadLottieWithStatus(
                        binding.imgAnim,
                        R.raw.battery_save
                    ) { status ->
                        when (status) {
                            // Only the end of the save animation moves on, so the result page
                            // opens once, after both animations.
                            LottieStatus.END -> {

                                binding.tvTip.visibility = View.GONE

                                val bundle = Bundle()
                                bundle.putSerializable(
                                    StringDecoder.decode(""),
                                    ActionType.BATTERY
                                )
                                bundle.putSerializable(
                                    StringDecoder.decode(""),
                                    operateSource
                                )
                                // The extra holds this activity's own toString() value.
                                bundle.putString(
                                    StringDecoder.decode(""),
                                    toString()
                                )
                                startActivity(
                                    Intent(
                                        this@ManageBatteryPageActivity,
                                        AllResultPageActivity::class.java
                                    ).putExtras(bundle)
                                )

                                // Finishing here removes the battery screen from the back stack,
                                // so leaving the result page does not return to it.
                                finish()
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * For example, operateSource EXTERNAL gives EXTERNAL_BATTERY_SCAN, and any other value, null
     * included, gives BATTERY_SCAN.
     */
    fun getScanAdScene(): AdScene {
        return if (OperateSource.EXTERNAL == operateSource) {
            AdScene.EXTERNAL_BATTERY_SCAN
        } else {
            AdScene.BATTERY_SCAN
        }
    }

    fun getOptimizeAdScene(): AdScene {
        return when (operateSource) {
            OperateSource.EXTERNAL -> AdScene.EXTERNAL_BATTERY_OPTIMIZE
            else -> AdScene.BATTERY_OPTIMIZE
        }
    }
    /**
     * super is not called, so the back key never closes this screen; it only reports the event and
     * shows function_exit_toast.
     */
    override fun onBackPressed() {
        PhoneManagerProAnalytics.getInstance().reportInEvent(
            StringDecoder.decode(""),
            buildActionParams(
                ActionType.BATTERY
            )
        )
        ToastUtils.showToast(R.string.function_exit_toast, 80f)
    }

    companion object {
        /**
         * This is the slot for the scan ad; the optimize ad uses DEFAULT_INDEX + 1.
         */
        private const val DEFAULT_INDEX = 0
    }
}
