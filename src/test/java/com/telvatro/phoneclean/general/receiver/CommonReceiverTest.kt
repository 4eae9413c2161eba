package com.telvatro.phoneclean.general.receiver

import android.content.Intent
import com.telvatro.phoneclean.AppInstance
import kotlinx.coroutines.job
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommonReceiverTest {
    // The reminder check fails here at the settings store (hidden protobuf info): the failure is the check's alone,
    // the receiver's scope stays open for the next unlock's check
    @Test
    fun aFailedReminderCheckLeavesTheNextUnlockItsCheck() {
        val app = AppInstance.attach()
        val receiver = CommonReceiver.instance
        val scopeJob = receiver.scope.coroutineContext.job
        receiver.onReceive(app, Intent(Intent.ACTION_USER_PRESENT))
        for (i in 0 until 250) {
            if (scopeJob.children.none()) break
            Thread.sleep(20)
        }
        assertTrue(scopeJob.children.none())
        assertTrue(receiver.scope.coroutineContext.job.isActive)
    }
}
