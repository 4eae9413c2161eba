/*
 * Clicking the settings icon in CleanNotifyPageActivity starts NotifyPageActivity and finishes the
 * cleaner. Pressing back in the block list starts the cleaner again and finishes the block list.
 */
package com.telvatro.phoneclean.ui.home.more.notify

import com.telvatro.phoneclean.AppInstance
import com.telvatro.phoneclean.Screens
import com.telvatro.phoneclean.databinding.ActivityNotifyCleanerBinding
import com.telvatro.phoneclean.ui.home.more.notify.block.NotifyPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotifyBlockListTest {
    @Test
    fun theCleanersSettingsIconOpensTheBlockListAndBackReturns() {
        AppInstance.attach()
        val cleaner = Screens.build(CleanNotifyPageActivity::class.java)
        cleaner.binding = ActivityNotifyCleanerBinding.inflate(cleaner.layoutInflater)
        cleaner.initPage()
        cleaner.binding.viewTitle.imgSettings.performClick()
        val opened = shadowOf(cleaner).nextStartedActivity
        assertEquals(NotifyPageActivity::class.java.name, opened.component!!.className)
        assertTrue(cleaner.isFinishing)

        // The block list is built from the intent the cleaner sent, so it receives whatever extras
        // the cleaner attached.
        val blockList = Screens.build(NotifyPageActivity::class.java, opened)
        blockList.onBackPressed()
        assertEquals(CleanNotifyPageActivity::class.java.name, shadowOf(blockList).nextStartedActivity.component!!.className)
        assertTrue(blockList.isFinishing)
    }
}
