/*
 * Checks that the settings list's reminder switches write their settings to the in-memory store,
 * that tapping a row toggles its switch, and that the notification row swaps the list for a
 * three-row sublist that back undoes. row creates and binds a view holder straight through the
 * adapter because the RecyclerView is never laid out, and switchOf finds the switch in that row.
 * Each call builds a new view from the adapter's current data, so checked states reflect what the
 * store holds at that moment.
 */
package com.telvatro.phoneclean.ui.app.setting

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvatro.phoneclean.AppInstance
import com.telvatro.phoneclean.R
import com.telvatro.phoneclean.Screens
import com.telvatro.phoneclean.data.ConfigGetter
import com.telvatro.phoneclean.data.ShadowConfigGetter
import com.telvatro.phoneclean.databinding.ActivityAppSettingsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The settings page: its reminder switches save their settings (the store held in memory). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [ShadowConfigGetter::class], instrumentedPackages = ["com.telvatro.phoneclean.data"])
class SettingsPageTest {
    private lateinit var page: SettingsActivity

    /** The row the page's list shows at that position. */
    private fun row(position: Int): View {
        // The rows are made by the adapter itself, so the test does not depend on layout or
        // scrolling.
        val list: RecyclerView = page.binding.rvSettings
        val adapter = list.adapter!!
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    private fun switchOf(position: Int): SwitchCompat = row(position).findViewById(R.id.switch_settings)

    // every reminder is on until the user turns it off
    @Test
    fun remindersAreSwitchedOnTheirRowsAndInTheNotificationList() {
        AppInstance.attach()
        page = Screens.build(SettingsActivity::class.java)
        page.binding = ActivityAppSettingsBinding.inflate(page.layoutInflater)
        page.initPage()
        // The charging reminder starts on, so clicking its switch turns it off, and tapping the
        // row below turns it back on.
        switchOf(1).performClick()
        assertFalse(ConfigGetter.get().chargingReminderStatus)
        // a tap on the row turns its switch
        row(1).performClick()
        assertTrue(ConfigGetter.get().chargingReminderStatus)
        switchOf(5).performClick()
        assertFalse(ConfigGetter.get().uninstallReminderStatus)

        // Row 7 opens the notification settings, which have three rows: 0 for junk, 1 for booster
        // and 2 for battery. Switching rows 0 and 2 leaves booster on.
        row(7).performClick()
        assertEquals(page.getString(R.string.notification_settings), page.binding.viewTitle.tvTitle.text.toString())
        assertEquals(3, page.binding.rvSettings.adapter!!.itemCount)
        switchOf(0).performClick()
        switchOf(2).performClick()
        val config = ConfigGetter.get()
        assertFalse(config.junkReminderStatus)
        assertTrue(config.boosterReminderStatus)
        assertFalse(config.batteryReminderStatus)

        // Back restores the main list. Its switches are rebound from the store, so row 1 is on and
        // row 5 is off.
        page.onBackPressed()
        assertEquals(page.getString(R.string.settings), page.binding.viewTitle.tvTitle.text.toString())
        assertTrue(switchOf(1).isChecked)
        assertFalse(switchOf(5).isChecked)
    }
}
