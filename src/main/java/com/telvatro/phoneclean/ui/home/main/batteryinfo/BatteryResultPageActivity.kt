/*
 * Shows one battery snapshot taken when the page is built; nothing refreshes it while the page
 * stays open. BatteryInfo.read combines the sticky battery broadcast with BatteryManager
 * properties, BatteryInfo derives capacity and remaining time from the charge counter and current,
 * and showInfo turns codes into strings, falling back to the unknown text for missing or zero
 * values.
 */
package com.telvatro.phoneclean.ui.home.main.batteryinfo

import analytics.event.ViewBindingActivity
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.view.View
import com.applovin.impl.mediation.debugger.ui.testmode.HhNEnHBkMQxkvhrYHMMMcEY_2
import com.telvatro.phoneclean.R
import com.telvatro.phoneclean.databinding.ActivityBatteryInfoResultBinding
import kotlin.math.abs

/** Battery info: level, status, temperature, voltage, capacity, type, power source and estimated time. */
class BatteryResultPageActivity : ViewBindingActivity<ActivityBatteryInfoResultBinding>() {

    override fun initPage() {
        binding.viewTitle.imgBack.visibility = View.VISIBLE
        binding.viewTitle.tvTitle.setText(R.string.battery_info)
        binding.viewTitle.imgBack.setOnClickListener(HhNEnHBkMQxkvhrYHMMMcEY_2(this, 6))
        binding.layoutAnim.root.visibility = View.GONE
        showInfo(BatteryInfo.read(this))
    }

    override fun onPageExit() {}

    private fun showInfo(info: BatteryInfo) {
        val unknown = getString(R.string.battery_unknown)
        binding.tvLevelPercent.text = getString(R.string.battery_level, info.level)
        binding.tvStatus.setText(
            when (info.status) {
                BatteryManager.BATTERY_STATUS_CHARGING -> R.string.battery_status_charging
                BatteryManager.BATTERY_STATUS_FULL -> R.string.battery_status_full
                BatteryManager.BATTERY_STATUS_NOT_CHARGING -> R.string.battery_status_not_charging
                BatteryManager.BATTERY_STATUS_DISCHARGING -> R.string.battery_status_discharging
                else -> R.string.battery_unknown
            }
        )
        // EXTRA_TEMPERATURE is in tenths of a degree Celsius: 312 shows as 31.2.
        binding.tvTemperature.text = getString(R.string.battery_temperature, info.temperature / 10f)
        // EXTRA_VOLTAGE is in millivolts: 4123 shows as 4.123.
        binding.tvVoltage.text = getString(R.string.battery_voltage, info.voltage / 1000f)
        binding.tvBatteryCapacity.text =
            if (info.capacityMah > 0) getString(R.string.battery_capacity, info.capacityMah) else unknown
        binding.tvBatteryType.text = info.technology ?: unknown
        binding.tvPower.setText(
            when (info.plugged) {
                BatteryManager.BATTERY_PLUGGED_AC -> R.string.battery_plug_ac
                BatteryManager.BATTERY_PLUGGED_USB -> R.string.battery_plug_usb
                BatteryManager.BATTERY_PLUGGED_WIRELESS -> R.string.battery_plug_wireless
                else -> R.string.battery_plug_none
            }
        )
        val minutes = info.estimatedMinutes
        // 135 minutes shows as 2 hours and 15 minutes; 0 shows the unknown text.
        binding.tvEstimatedUsableTime.text =
            if (minutes > 0) getString(R.string.battery_time, minutes / 60, minutes % 60) else unknown
    }

    /** What the sticky battery broadcast and the battery service tell. */
    class BatteryInfo(
        val level: Int,
        val status: Int,
        val plugged: Int,
        val temperature: Int,
        val voltage: Int,
        val technology: String?,
        val chargeCounterUah: Int,
        val currentNowUa: Int
    ) {
        /** Full capacity in mAh, from the charge left at the current level. */
        val capacityMah: Int
            get() = if (chargeCounterUah > 0 && level > 0) chargeCounterUah / 10 / level else 0

        /** Minutes until empty (discharging) or full (charging) at the present current; 0 when unknown. */
        val estimatedMinutes: Int
            get() {
                // The current's sign depends on direction and device, so only its magnitude is
                // used.
                val current = abs(currentNowUa)
                if (current <= 0 || chargeCounterUah <= 0) return 0
                // Only CHARGING counts as charging; FULL and every other state use the charge
                // still held.
                val left = if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                    // capacityMah is counter / 10 / level: 2,000,000 µAh at 50 % gives 4000 mAh,
                    // so 4,000,000 - 2,000,000 = 2,000,000 µAh remain to fill.
                    capacityMah * 1000L - chargeCounterUah
                } else {
                    chargeCounterUah.toLong()
                }
                // µAh over µA gives hours, and times 60 gives minutes: 2,000,000 µAh at 500,000 µA
                // gives 240. A negative amount left, possible because capacity is rounded down,
                // counts as 0.
                return (left.coerceAtLeast(0) * 60 / current).toInt()
            }

        companion object {
            fun read(activity: android.content.Context): BatteryInfo {
                // Registering a null receiver returns the last sticky ACTION_BATTERY_CHANGED
                // intent without subscribing; it can be null, and each read below then falls back
                // to a default.
                val intent: Intent? = activity.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                // A missing or non-positive scale becomes 100, so the next line never divides by
                // zero.
                val scale = intent?.getIntExtra(BatteryManager.EXTRA_SCALE, 100)?.takeIf { it > 0 } ?: 100
                // Rescaled to percent: 150 on a scale of 200 gives 75.
                val level = (intent?.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) ?: 0) * 100 / scale
                // With no service, counter and current read 0, so capacity and time show the
                // unknown text.
                val manager = activity.getSystemService(BatteryManager::class.java)
                return BatteryInfo(
                    level = level,
                    status = intent?.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
                        ?: BatteryManager.BATTERY_STATUS_UNKNOWN,
                    plugged = intent?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0,
                    temperature = intent?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0,
                    voltage = intent?.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) ?: 0,
                    technology = intent?.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)?.takeIf { it.isNotEmpty() },
                    chargeCounterUah = manager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER) ?: 0,
                    currentNowUa = manager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW) ?: 0
                )
            }
        }
    }
}
