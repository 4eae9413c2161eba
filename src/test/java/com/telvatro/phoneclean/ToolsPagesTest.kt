/*
 * Drives the app's tools pages under Robolectric. Screens.build creates each activity past the
 * inflater lookup in onCreate; the test then inflates the page's binding and calls initPage by
 * hand. Each test checks what the page shows, which activity it starts next, and where its work
 * stops. idleUntil and play move background work and animations forward by running the main looper
 * until a condition holds or their try limit runs out. install puts fake packages into the package
 * manager. Steps that reach the settings store are checked with assertStopsAtTheSettingsStore, and
 * the test goes on from there.
 */
package com.telvatro.phoneclean

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.os.BatteryManager
import android.os.Looper
import android.service.notification.StatusBarNotification
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import app.notifyblock.NotifyBlockAdapter
import app.strings.ReflectHelper
import com.telvatro.phoneclean.data.enums.ActionType
import com.telvatro.phoneclean.databinding.ActivityAppAboutBinding
import com.telvatro.phoneclean.databinding.ActivityBatteryInfoResultBinding
import com.telvatro.phoneclean.databinding.ActivityBatteryManageBinding
import com.telvatro.phoneclean.databinding.ActivitySpeakerCleanerBinding
import com.telvatro.phoneclean.ui.home.more.compress.CompressImgPageActivity
import com.telvatro.phoneclean.ui.home.more.compress.permission.GetPermissionPageActivity
import com.telvatro.phoneclean.ui.home.more.speaker.CleanerSpeakerPageActivity
import com.telvatro.phoneclean.ui.website.WebPageActivity
import org.robolectric.shadows.ShadowMediaPlayer
import com.telvatro.phoneclean.databinding.ActivityCompressPreviewBinding
import com.telvatro.phoneclean.databinding.ActivityFeedbackBinding
import com.telvatro.phoneclean.databinding.ActivityHomeAboutBinding
import com.telvatro.phoneclean.databinding.ActivityNotifyBlockBinding
import com.telvatro.phoneclean.databinding.ActivityNotifyCleanerBinding
import com.telvatro.phoneclean.databinding.ActivityVirusBinding
import com.telvatro.phoneclean.databinding.PopRateUsBinding
import com.telvatro.phoneclean.remote.monitor.MonitorJobsTest.assertStopsAtTheSettingsStore
import com.telvatro.phoneclean.ui.about.AboutAppPageActivity
import com.telvatro.phoneclean.ui.about.FeedbackPageActivity
import com.telvatro.phoneclean.ui.app.setting.SettingsActivity
import com.telvatro.phoneclean.ui.home.about.AboutFunPageActivity
import com.telvatro.phoneclean.ui.home.about.adapter.data.HomeAboutSettingsType
import com.telvatro.phoneclean.ui.home.main.batteryinfo.BatteryResultPageActivity
import com.telvatro.phoneclean.ui.home.main.virus.ScanVirusPageActivity
import com.telvatro.phoneclean.ui.home.main.battery.ManageBatteryPageActivity
import com.telvatro.phoneclean.ui.home.more.compress.CompressImgPreviewPageActivity
import com.telvatro.phoneclean.ui.home.more.notify.CleanNotifyPageActivity
import com.telvatro.phoneclean.ui.home.more.notify.block.NotifyPageActivity
import com.telvatro.phoneclean.ui.home.more.notify.notification.db.NotifyInfo
import com.telvatro.phoneclean.ui.home.more.notify.notification.service.NotifyListenerService
import com.telvatro.phoneclean.ui.popup.rateus.RateUsPop
import com.telvatro.phoneclean.utils.scanfiles.ScanFile
import com.airbnb.lottie.LottieAnimationView
import com.telvatro.phoneclean.data.ShadowConfigGetter
import com.telvatro.phoneclean.databinding.ActivityBoosterBinding
import com.telvatro.phoneclean.databinding.ActivityWifiDevicesBinding
import com.telvatro.phoneclean.databinding.ActivityWifiTestBinding
import com.telvatro.phoneclean.ui.home.HomeActivity
import com.telvatro.phoneclean.ui.home.ex.result.AllResultPageActivity
import com.telvatro.phoneclean.ui.home.main.optimize.PhoneOptimizerPageActivity
import com.telvatro.phoneclean.ui.home.main.wifi.TestSpeedPageActivity
import com.telvatro.phoneclean.ui.home.main.wifi.devices.ScanDevicesResultPageActivity
import com.telvatro.phoneclean.ui.home.main.wifi.devices.adapter.data.DevicesDetails
import java.time.Duration
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The tools' pages, driven past the hidden inflater lookup (Screens); each stop at a hidden string is asserted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ToolsPagesTest {
    /**
     * Returned by AppInstance.attach. install writes to its package manager, and the battery test
     * sends its sticky broadcast through it.
     */
    private lateinit var app: PhoneCleanFinderManagerPro

    @Before
    fun setUp() {
        app = AppInstance.attach()
    }

    /**
     * Each pass idles the main looper, checks done, then sleeps 20 ms, for up to 250 passes (about
     * five seconds of sleep). The sleep gives work on other threads time to post back. When the
     * limit runs out it returns quietly, so the assertions that follow are what fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** Plays the page's animations as its screen would; the view has no window here, so its drawable is shown by hand. */
    private fun play(anim: LottieAnimationView, done: () -> Boolean) {
        // Each pass makes the drawable visible, moves the main looper's clock forward 50 ms so the
        // animation frames due by then run, and checks done. 400 passes cover 20 seconds of
        // animation time. Like idleUntil, it returns silently if done never holds.
        for (i in 0 until 400) {
            anim.drawable?.setVisible(true, false)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(5)
        }
    }

    /**
     * Registers a package with Robolectric's package manager. The flags go into its
     * applicationInfo: FLAG_SYSTEM marks a system app, and 0 marks a user app.
     */
    private fun install(pkg: String, flags: Int) = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = pkg
        applicationInfo = ApplicationInfo().also { it.packageName = pkg; it.flags = flags; it.name = pkg }
    })

    @Test
    fun notificationPageListsEachSavedNotificationAsItArrives() {
        val page = Screens.build(CleanNotifyPageActivity::class.java)
        // onCreate stopped before its binding was set, so the binding is inflated here and
        // initPage runs the page's setup by hand. Most tests below open their page with the same
        // three steps.
        page.binding = ActivityNotifyCleanerBinding.inflate(page.layoutInflater)
        page.initPage()
        // the app's start is not run here: no database is set, the saved list is empty
        idleUntil { page.binding.layoutEmpty.visibility == View.VISIBLE }
        // One NotifyInfo arrives under the page's extra key. Once the page's receiver takes it,
        // the list must grow from 0 to 1 row, and the empty view must give way to the Clean all
        // button.
        page.sendBroadcast(Intent(CleanNotifyPageActivity.notifyActionName)
            .putExtra(ReflectHelper.decodeString(""), NotifyInfo("org.example.chat", "Chat", "hi", 1L)))
        idleUntil { page.binding.rvNotify.adapter!!.itemCount == 1 }
        assertEquals(View.GONE, page.binding.layoutEmpty.visibility)
        assertEquals(View.VISIBLE, page.binding.btnCleanAll.visibility)
        // "Clean all" loads its ads first, which read the no-request time from the settings store
        assertStopsAtTheSettingsStore { page.binding.btnCleanAll.performClick() }
        // no clean animation is on screen: Back leaves
        page.onBackPressed()
        assertTrue(page.isFinishing)
    }

    @Test
    fun listenerServiceHandsPostedNotificationsToTheBlockListCheck() {
        val service = Robolectric.buildService(NotifyListenerService::class.java).create().get()
        val posted = StatusBarNotification("org.example.chat", "org.example.chat", 1, null, 0, 0, 0,
            android.app.Notification(), android.os.Process.myUserHandle(), 0L)
        // The first post, made before onListenerConnected, returns normally. Only the same post
        // after connecting is expected to stop.
        service.onNotificationPosted(posted)
        service.onListenerConnected()
        // the manager reads the block list from the settings store as it starts
        assertStopsAtTheSettingsStore { service.onNotificationPosted(posted) }
    }

    @Test
    fun blockListSwitchesShowTheBlockedAppsAndASwitchSavesItsApp() {
        // Only org.example.a is installed; org.example.b exists only in the lists handed to renew.
        install("org.example.a", 0)
        val page = Screens.build(NotifyPageActivity::class.java)
        page.binding = ActivityNotifyBlockBinding.inflate(page.layoutInflater)
        page.initPage()
        val adapter = page.binding.rvNotificationApp.adapter as NotifyBlockAdapter
        adapter.renew(listOf("org.example.b"), listOf("org.example.a", "org.example.b"))
        // renew takes the blocked apps first and all apps second. Only org.example.b is blocked,
        // so the rows come out unchecked, then checked.
        assertEquals(listOf(false, true), adapter.items.map { it.checked })
        val row = adapter.onCreateViewHolder(page.binding.rvNotificationApp, 0)
        // Binding row 0 ties its switch to org.example.a, the unchecked app.
        adapter.onBindViewHolder(row, 0, emptyList<Any>())
        val switch = row.itemView.findViewById<SwitchCompat>(R.id.switch_turn)
        // the list is saved through the settings store
        assertStopsAtTheSettingsStore { switch.performClick() }
        // Even though the save stopped, the click had already changed blockedApps to hold
        // org.example.a alone.
        assertEquals(listOf("org.example.a"), page.blockedApps)
    }

    /**
     * instrumentedPackages lets Robolectric apply ShadowConfigGetter to classes in the data
     * package; a shadow has no effect on classes that are not instrumented. The same pair of
     * settings recurs on the tests below.
     */
    @Test
    @Config(shadows = [ShadowConfigGetter::class], instrumentedPackages = ["com.telvatro.phoneclean.data"])
    fun virusScanGoesOverTheInstalledUserAppsThenOpensTheResult() {
        // One user app and one system app, so the test can check that the scan leaves out apps
        // flagged FLAG_SYSTEM.
        install("org.example.user", 0)
        install("org.example.system", ApplicationInfo.FLAG_SYSTEM)
        val page = Screens.build(ScanVirusPageActivity::class.java)
        page.binding = ActivityVirusBinding.inflate(page.layoutInflater)
        page.initPage()
        // the cached risk list's file name is hidden, so the cache folder itself is read and, once the result page is
        // open, written: that write stops the job
        assertThrows(FileNotFoundException::class.java) { play(page.binding.imgAnim) { page.isFinishing } }
        // Even though the job ended with the exception, the scan had already covered the user app,
        // left out the system app, found nothing infected, and started the result page.
        assertTrue(page.scannedPackages.contains("org.example.user"))
        assertFalse(page.scannedPackages.contains("org.example.system"))
        assertTrue(page.infectedApps.isEmpty())
        assertEquals(AllResultPageActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    @Config(shadows = [ShadowConfigGetter::class], instrumentedPackages = ["com.telvatro.phoneclean.data"])
    fun batterySaverScansThenSavesThenOpensTheResult() {
        val page = Screens.build(ManageBatteryPageActivity::class.java)
        page.binding = ActivityBatteryManageBinding.inflate(page.layoutInflater)
        page.initPage()
        // The page finishes itself once its animations end. The activity it started must be the
        // result page.
        play(page.binding.imgAnim) { page.isFinishing }
        assertEquals(AllResultPageActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    @Config(shadows = [ShadowConfigGetter::class], instrumentedPackages = ["com.telvatro.phoneclean.data"])
    fun optimizerScansThenBoostsThenOpensTheResult() {
        val page = Screens.build(PhoneOptimizerPageActivity::class.java)
        page.binding = ActivityBoosterBinding.inflate(page.layoutInflater)
        page.initPage()
        play(page.binding.imgAnim) { page.isFinishing }
        assertEquals(AllResultPageActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    @Config(shadows = [ShadowConfigGetter::class], instrumentedPackages = ["com.telvatro.phoneclean.data"])
    fun wifiTestRunsItsChecksThenListsTheDevicesFound() {
        val page = Screens.build(TestSpeedPageActivity::class.java)
        page.binding = ActivityWifiTestBinding.inflate(page.layoutInflater)
        page.initPage()
        // the device row is taken off once its progress is full; the speed and finish animations then give way
        play(page.binding.imgAnim) { page.binding.imgAnim.visibility == View.GONE }
        // Together, these two checks show that the progress rows were removed and their container
        // hidden.
        assertEquals(0, page.binding.llWifiTest.childCount)
        assertEquals(View.GONE, page.binding.llWifiTest.visibility)
        // the search pings with a hidden command and finds nothing; what it reports when it does find a device:
        page.scanTask!!.stopTask()
        // The search end is called by hand with one device. The count text then reads 1, and
        // tapping the device row starts the list page with the intent this page built.
        page.scanTask!!.onDevicesSearchEnd(listOf(DevicesDetails("192.168.0.7", "printer")))
        assertEquals("1", page.binding.tvDevice.text.toString())
        page.binding.layoutDevice.performClick()
        val open = shadowOf(page).nextStartedActivity
        assertEquals(ScanDevicesResultPageActivity::class.java.name, open.component!!.className)
        // the list page reads the devices under a hidden extra key: it opens with an empty list
        val list = Screens.build(ScanDevicesResultPageActivity::class.java, open)
        list.binding = ActivityWifiDevicesBinding.inflate(list.layoutInflater)
        list.initPage()
        assertEquals(list.getString(R.string.connected_devices), list.binding.viewTitle.tvTitle.text.toString())
        assertEquals(0, list.binding.rvDevice.adapter!!.itemCount)
        list.binding.viewTitle.imgBack.performClick()
        assertTrue(list.isFinishing)
    }

    @Test
    fun batteryInfoPageShowsStatusPowerSourceAndUnknownValues() {
        // The broadcast is sticky, so the page's read of the current battery state finds it: level
        // 80, full, on USB. No technology extra is given, so the battery type must show the
        // unknown text.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL)
            .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB))
        val page = Screens.build(BatteryResultPageActivity::class.java)
        page.binding = ActivityBatteryInfoResultBinding.inflate(page.layoutInflater)
        page.initPage()
        assertEquals(page.getString(R.string.battery_status_full), page.binding.tvStatus.text.toString())
        assertEquals(page.getString(R.string.battery_plug_usb), page.binding.tvPower.text.toString())
        assertEquals(page.getString(R.string.battery_level, 80), page.binding.tvLevelPercent.text.toString())
        assertEquals(page.getString(R.string.battery_unknown), page.binding.tvBatteryType.text.toString())
    }

    @Test
    fun aboutHubRowsOpenFeedbackAboutAndSettings() {
        val page = Screens.build(AboutFunPageActivity::class.java)
        page.binding = ActivityHomeAboutBinding.inflate(page.layoutInflater)
        // whether to offer Rate is read from the settings store
        assertStopsAtTheSettingsStore { page.initPage() }
        // A listener is made directly and fed each row type in turn. The activity started by each
        // click is collected in order and compared as a list.
        val rows = page.HomeAboutItemClickListenerImpl()
        val opened = listOf(HomeAboutSettingsType.FEEDBACK, HomeAboutSettingsType.ABOUT, HomeAboutSettingsType.SETTINGS).map {
            rows.onItemClick(it)
            shadowOf(page).nextStartedActivity.component!!.className
        }
        assertEquals(listOf(FeedbackPageActivity::class.java.name, AboutAppPageActivity::class.java.name,
            SettingsActivity::class.java.name), opened)
    }

    @Test
    fun aboutPagePolicyLinksOpenTheWebPage() {
        val page = Screens.build(AboutAppPageActivity::class.java)
        page.binding = ActivityAppAboutBinding.inflate(page.layoutInflater)
        page.initPage()
        for (link in listOf(page.binding.tvPrivacy, page.binding.tvTerms)) {
            val text = link.text as Spanned
            // single requires exactly one ClickableSpan in each link's text and throws otherwise.
            // Clicking that span must start the web page.
            text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(link)
            assertEquals(WebPageActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        }
    }

    @Test
    @Config(shadows = [ShadowConfigGetter::class], instrumentedPackages = ["com.telvatro.phoneclean.data"])
    fun speakerCleanPlaysTheToneThenShowsTheResultAndBackLeaves() {
        // Every media source reports a 1000 ms length and no preparation delay, so the tone can be
        // prepared and played under the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val page = Screens.build(CleanerSpeakerPageActivity::class.java)
        page.binding = ActivitySpeakerCleanerBinding.inflate(page.layoutInflater)
        page.initPage()
        page.binding.btnClean.performClick()
        // The wait ends when the animation layout is hidden, which is when the result text is
        // shown.
        play(page.binding.layoutAnim.imgAnim) { page.binding.layoutAnim.root.visibility == View.GONE }
        // the tone was started, and once its fade-in ended the page paused it for the result
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(page.speakerController.mediaPlayer).state)
        assertEquals(page.getString(R.string.congratulate), page.binding.layoutAnim.tvClean.text.toString())
        page.onBackPressed()
        // Back from this page starts the home screen rather than only finishing the page.
        assertEquals(HomeActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    fun photoPermissionGateOpensThePhotoList() {
        // onCreate stops in ViewBindingActivity before its permission check; granted, it goes on like this
        val page = Screens.build(GetPermissionPageActivity::class.java)
        // navigateByAction is called directly, as the granted path would call it; COMPRESS must
        // lead to the photo list page.
        page.navigateByAction(ActionType.COMPRESS)
        assertEquals(CompressImgPageActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    fun feedbackIsSentOnlyWithTextAndClosesThePage() {
        val page = Screens.build(FeedbackPageActivity::class.java)
        page.binding = ActivityFeedbackBinding.inflate(page.layoutInflater)
        // Unlike the other pages, this one also sets the root as its content, so the edit field
        // and button sit in the window before initPage wires them.
        page.setContentView(page.binding.root)
        page.initPage()
        assertFalse(page.binding.btnFeedback.isEnabled)
        // Text of only spaces counts as empty and keeps the button disabled; "too slow" then
        // enables it.
        page.binding.editFeedback.setText("  ")
        assertFalse(page.binding.btnFeedback.isEnabled)
        page.binding.editFeedback.setText("too slow")
        assertTrue(page.binding.btnFeedback.isEnabled)
        page.binding.btnFeedback.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun ratingBelowFiveOpensFeedbackThenSavesTheRating() {
        // A bare framework Activity is enough to host the popup. rated records whether the
        // callback given to the popup ever runs.
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        var rated = false
        val pop = RateUsPop(activity) { rated = true }
        pop.binding = PopRateUsBinding.inflate(activity.layoutInflater)
        // Three stars is below five, so submitting must lead to the feedback page.
        pop.binding.ratingBar.rating = 3f
        // the rating is saved through the settings store, before the page is told
        assertStopsAtTheSettingsStore { RateUsPop.submitRating(pop) }
        assertEquals(FeedbackPageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The callback has still not run, because the save stopped before the page was told.
        assertFalse(rated)
        // shown once a day and never after rating: both marks are in the settings store
        assertStopsAtTheSettingsStore { pop.show() }
    }

    @Test
    fun compressPreviewWorksOutTheCompressedSizeBeforeCompressIsOffered() {
        // A real PNG file gives the preview a source whose compressed size can actually be worked
        // out.
        val photo = File(app.cacheDir, "p.jpg")
        FileOutputStream(photo).use {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val file = ScanFile("p.jpg", photo.path, "", "", photo.length(), photo.lastModified())
        // The ScanFile reaches the page as the EXTRA_IMAGE extra of its start intent.
        val page = Screens.build(CompressImgPreviewPageActivity::class.java,
            Intent().putExtra(CompressImgPreviewPageActivity.EXTRA_IMAGE, file))
        page.binding = ActivityCompressPreviewBinding.inflate(page.layoutInflater)
        page.initPage()
        // both sizes are written through FormatUtils.formatSize, whose format string is hidden: the texts stay empty
        assertEquals(View.VISIBLE, page.binding.pbLoading.visibility)
        // The progress bar hides once the size work is done, and Compress must then be enabled.
        idleUntil { page.binding.pbLoading.visibility == View.GONE }
        assertTrue(page.binding.btnCompress.isEnabled)
    }
}
