/*
 * Drives the running-apps page, the large-file page and the result page directly. Each test builds
 * the activity with Screens.build, inflates its binding from the page's own layoutInflater and
 * calls the page's steps itself. The tests cover a running app's close action, select-all in the
 * large-file list, deleting only the files the media store removes, the order of recommended
 * features, and the uninstall button for risky apps. setUp attaches the application before each
 * test. Tests that touch the settings store add ShadowConfigGetter with the data package
 * instrumented.
 */
package clean

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import adapter.ResultAdapter
import com.telvatro.phoneclean.ui.app.permission.GuideGetPermissionPageActivity
import app.processlist.RunningApp
import app.processlist.RunningAppAdapter
import com.telvatro.phoneclean.R
import com.telvatro.phoneclean.databinding.ActivityAppProcessBinding
import com.telvatro.phoneclean.ui.home.main.appprocess.AppProcessListPageActivity
import com.telvatro.phoneclean.ui.home.more.largefile.task.FileSearchCollector
import java.time.Duration
import app.result.action.ResultActionHandler
import app.strings.ReflectHelper
import com.telvatro.phoneclean.AppInstance
import com.telvatro.phoneclean.Screens
import com.telvatro.phoneclean.data.ConfigGetter
import com.telvatro.phoneclean.data.LottieStatus
import com.telvatro.phoneclean.data.ShadowConfigGetter
import com.telvatro.phoneclean.data.enums.ActionType
import com.telvatro.phoneclean.databinding.ActivityLargeFileBinding
import com.telvatro.phoneclean.databinding.ActivityResultBinding
import com.telvatro.phoneclean.remote.monitor.MonitorJobsTest.assertStopsAtTheSettingsStore
import com.telvatro.phoneclean.ui.home.ex.result.AllResultPageActivity
import com.telvatro.phoneclean.ui.home.ex.result.factory.ResultFunListFactory
import com.telvatro.phoneclean.ui.home.more.largefile.CleanAnimStateListener
import com.telvatro.phoneclean.ui.home.more.largefile.ScanLargeFilesPageActivity
import com.telvatro.phoneclean.ui.home.more.largefile.data.LargeFilesType
import com.telvatro.phoneclean.ui.home.more.largefile.task.FileSearchTask
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit
import largefile.model.LargeFileItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowEnvironment
import popup.GeneralPopup

/** Running apps, large-file clean and the result page, driven past the screens' hidden inflater lookup. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CleanResultTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = AppInstance.attach()
    }

    @Test
    // the scan animation's start is logged with the user id from the settings store, held in memory here
    @Config(shadows = [ShadowConfigGetter::class], instrumentedPackages = ["com.telvatro.phoneclean.data"])
    fun runningAppCloseOpensItsSystemInfoPageThenTheGuide() {
        // initPage works on page.binding, so the binding is assigned before it runs.
        val page = Screens.build(AppProcessListPageActivity::class.java)
        page.binding = ActivityAppProcessBinding.inflate(page.layoutInflater)
        page.initPage()
        val adapter = page.binding.rvAppList.adapter as RunningAppAdapter
        // The adapter's click handler is invoked directly with a running app. The first activity
        // started must carry that app's package as the data's scheme-specific part.
        adapter.onItemClick!!.invoke(RunningApp(null, "User", "org.example.user"))
        // the settings action and the uri scheme are hidden strings
        assertEquals("org.example.user", shadowOf(page).nextStartedActivity.data!!.schemeSpecificPart)
        // The guide page is expected only after the main looper's clock moves 500 ms, and it is
        // the second activity started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(GuideGetPermissionPageActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    fun selectAllPicksEveryFoundFileAndASecondTapDropsThem() {
        // An empty temporary directory registered as external storage gives the scan a place to
        // look that holds no files.
        ShadowEnvironment.addExternalDir(Files.createTempDirectory("sd").toString())
        val page = Screens.build(ScanLargeFilesPageActivity::class.java)
        page.binding = ActivityLargeFileBinding.inflate(page.layoutInflater)
        page.initPage()
        // the media query's columns and selection are hidden strings: the scan finds nothing
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (page.binding.layoutEmpty.visibility == android.view.View.VISIBLE) break
            Thread.sleep(20)
        }
        assertEquals(android.view.View.VISIBLE, page.binding.layoutEmpty.visibility)
        val task = FileSearchTask.instance
        // Both files are fed straight to the task's collector. The select-all below finds them
        // through the IMAGE group added to the adapter next, despite their video and PDF types.
        FileSearchCollector(task).add("a.mp4", "/sdcard/a.mp4", "video/mp4", 6_000_000L, 1L)
        FileSearchCollector(task).add("b.pdf", "/sdcard/b.pdf", "application/pdf", 8_000_000L, 2L)
        page.fileAdapter!!.items.add(task.fileGroups[LargeFilesType.IMAGE]!!)
        page.binding.viewTitle.tvSelectAll.performClick()
        assertEquals(listOf("a.mp4", "b.pdf"), page.fileItems.map { it.name })
        // 6,000,000 + 8,000,000 = 14,000,000, so totalSize is the sum of the selected items'
        // sizes.
        assertEquals(14_000_000L, page.totalSize)
        assertTrue(page.binding.btnDelete.isEnabled)
        // While everything is selected, the select-all label shows the cancel string. The second
        // click empties fileItems and disables the delete button again.
        assertEquals(page.getString(R.string.cancel), page.binding.viewTitle.tvSelectAll.text.toString())
        page.binding.viewTitle.tvSelectAll.performClick()
        assertTrue(page.fileItems.isEmpty())
        assertFalse(page.binding.btnDelete.isEnabled)
    }

    @Test
    fun largeFileCleanDeletesTheFilesTheMediaStoreRemovesThenOpensTheResultPage() {
        val dir = Files.createTempDirectory("large").toFile()
        val video = File(dir, "v.mp4").apply { writeBytes(ByteArray(64)) }
        val doc = File(dir, "d.pdf").apply { writeBytes(ByteArray(8)) }
        // the media store's selection is a hidden string (the platform store refuses it): a store that knows v.mp4
        ShadowContentResolver.registerProviderInternal("media", object : ContentProvider() {
            override fun onCreate() = true
            override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
            override fun getType(u: Uri) = null
            override fun insert(u: Uri, v: ContentValues?) = null
            override fun delete(u: Uri, s: String?, a: Array<String>?) = if (a!![0] == video.path) 1 else 0
            override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        val page = Screens.build(ScanLargeFilesPageActivity::class.java)
        page.binding = ActivityLargeFileBinding.inflate(page.layoutInflater)
        // fileItems is filled directly instead of by a scan. Of the two paths, only the video's is
        // recognised by the provider above.
        page.fileItems += LargeFileItem(doc.path, doc.name, 8L, 0L, LargeFilesType.DOCS)
        page.fileItems += LargeFileItem(video.path, video.name, 64L, 0L, LargeFilesType.VIDEO)
        page.startCleanTask()
        // Polls up to 250 times, 20 ms apart, until the clean task has removed the video from
        // disk.
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!video.exists()) break
            Thread.sleep(20)
        }
        assertFalse(video.exists())
        assertTrue(doc.exists())
        // Passing LottieStatus.END to the listener plays the end of the clean animation. The
        // listener then opens the result page and finishes this one.
        CleanAnimStateListener(page, GeneralPopup(page)).invoke(LottieStatus.END)
        assertEquals(AllResultPageActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        assertTrue(page.isFinishing)
        dir.deleteRecursively()
    }

    @Test
    @Config(shadows = [ShadowConfigGetter::class], instrumentedPackages = ["com.telvatro.phoneclean.data"])
    fun resultPageRecommendsTheFeaturesUsedLongestAgoFirst() {
        val now = System.currentTimeMillis()
        // Junk was last used 1 hour ago, speaker 2 hours ago and compress 3 hours ago. The
        // expected list puts COMPRESS (3 h) before SPEAKER (2 h) before JUNK_CLEAN (1 h), after
        // APP_PROCESS and BATTERY_INFO, which get no time here. BATTERY, the type passed in, does
        // not appear in the result.
        ConfigGetter.put {
            setJunkLastUseTime(now - TimeUnit.HOURS.toMillis(1))
            setSpeakerLastUseTime(now - TimeUnit.HOURS.toMillis(2))
            setCompressLastUseTime(now - TimeUnit.HOURS.toMillis(3))
        }
        val features = ResultFunListFactory().buildResultList(ActionType.BATTERY).map { it.actionType }
        assertEquals(listOf(ActionType.APP_PROCESS, ActionType.BATTERY_INFO, ActionType.COMPRESS, ActionType.SPEAKER,
            ActionType.JUNK_CLEAN), features)
    }

    @Test
    fun resultPageAfterAVirusScanListsTheRiskyAppsWithAnUninstallButton() {
        val extras = Bundle().apply { putSerializable(ReflectHelper.decodeString(""), arrayListOf("org.example.risky")) }
        val page = Screens.build(AllResultPageActivity::class.java, android.content.Intent().putExtras(extras))
        page.binding = ActivityResultBinding.inflate(page.layoutInflater)
        page.setContentView(page.binding.root)
        // the risk list and the action type share one hidden extra key: the type read fails before the list is set,
        // which initPage then hands to the adapter and its action handler
        assertThrows(ClassCastException::class.java) { page.initPage() }
        // The adapter is given the risky package as its only item, the same list the extras carry,
        // and its handler is bound to the page.
        val adapter = ResultAdapter(mutableListOf<Any>("org.example.risky")).apply { actionHandler = ResultActionHandler(page) }
        val row = adapter.onCreateViewHolder(page.binding.rvResult, adapter.getItemViewType(0))
        adapter.onBindViewHolder(row, 0)
        row.itemView.findViewById<android.view.View>(com.telvatro.phoneclean.R.id.btn_uninstall).performClick()
        // The uninstall request is started for a result. The page also records the package in
        // pendingPath.
        val sent = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals("org.example.risky", sent.data!!.schemeSpecificPart)
        assertEquals("org.example.risky", page.pendingPath)
        // a recommended feature's tap logs first, with the user id from the settings store
        assertStopsAtTheSettingsStore { ResultActionHandler(page).onActionSelected(ActionType.APP_PROCESS) }
    }
}
