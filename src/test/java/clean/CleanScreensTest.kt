/*
 * Runs three cleaning paths: the junk page's delete of ticked groups, the channel scan's size
 * estimates from the memory figure, and the organic cleaner's delete of selected files. The two
 * delete tests write real files to a temporary directory and build the activity without running
 * its lifecycle. They then set the adapter state a scan would leave, run the page's delete step
 * and check which files remain.
 */
package clean

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import adapter.JunkAdapter
import app.model.key.ScanItemKey
import com.telvatro.phoneclean.ui.home.main.junk.JunkPageActivity
import com.telvatro.phoneclean.ui.home.main.junk.executeDeleteTask
import com.telvatro.phoneclean.ui.home.main.junk.task.JunkTask
import com.telvatro.phoneclean.data.MemoryUsageMonitor
import android.os.Looper
import android.widget.FrameLayout
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.telvatro.phoneclean.utils.scanfiles.FileScanTask
import com.telvatro.phoneclean.utils.scanfiles.FileType
import com.telvatro.phoneclean.utils.scanfiles.ScanFile
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.telvatro.phoneclean.AppInstance
import com.telvatro.phoneclean.R
import com.telvatro.phoneclean.ui.home.main.newjunk.NewJunkCleanerAct
import com.telvatro.phoneclean.ui.home.main.newjunk.adapter.data.JunkHeaderID
import junk.selection.JunkItem
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CleanScreensTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun cleanDeletesTheFilesOfTheTickedGroups() = runBlocking<Unit> {
        val dir = Files.createTempDirectory("junk").toFile()
        val a = File(dir, "a.tmp").apply { writeBytes(ByteArray(10)) }
        val b = File(dir, "b.log").apply { writeBytes(ByteArray(20)) }
        var found: List<ScanFile> = emptyList()
        // ScanFile entries come from a real scan of the directory. Each group below takes the
        // entry whose path matches one of the two files.
        FileScanTask.shared.scan(context, FileType.ALL, dir.path) { _, files -> found = files }
        val activity = Robolectric.buildActivity(JunkPageActivity::class.java).get()
        val rows = listOf(ScanItemKey(R.drawable.clean_cache, R.string.junk_files), ScanItemKey(R.drawable.clean_temp, R.string.temp_files))
        val adapter = JunkAdapter(rows).apply {
            junkGroup.addAll(found.filter { it.path == a.path })
            cacheGroup.addAll(found.filter { it.path == b.path })
            // Each group is given its byte count: 10 for a.tmp's group and 20 for b.log's.
            updateGroup(0, 10L)
            updateGroup(1, 20L)
            // the scan has finished: the groups can be ticked
            selectable = true
            rows.forEach { it.enabled = true }
        }
        activity.junkAdapter = adapter
        // untick the second group
        val row = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(row, 1)
        row.binding.cbSelect.performClick()
        assertEquals(10L, adapter.totalSize)
        executeDeleteTask(activity)
        assertFalse(a.exists())
        assertTrue(b.exists())
        dir.deleteRecursively()
    }

    @Test
    fun channelScanEstimatesEachGroupFromTheMemoryFigureThenFinishes() {
        // The scan splits this 1000-byte figure: the expected reports of 350, 150 and 50 are 35%,
        // 15% and 5% of it.
        MemoryUsageMonitor.instance.estimatedJunkSize = 1000L
        val sizes = ArrayList<Long>()
        var finished = false
        // Only onScanResult and scanFinished record anything; the other hooks do nothing, so only
        // the estimated sizes are observed.
        val task = object : JunkTask() {
            override fun onCacheFound(size: Long, junks: MutableList<ScanFile>) {}
            override suspend fun computeSize(pkg: String) {}
            override fun onTempFound(size: Long, junks: MutableList<ScanFile>) {}
            override fun onLogFound(junks: MutableList<ScanFile>) {}
            override fun onScanResult(size: Long, junks: MutableList<ScanFile>) { sizes += size }
            override fun scanFinished() { finished = true }
        }
        // The scan runs on GlobalScope while the test thread drains the main looper every 20 ms
        // for at most 20 seconds. This lets any steps the scan posts to the main thread run.
        val job = GlobalScope.launch { task.scan(context, true) }
        val end = System.currentTimeMillis() + 20_000
        while (!job.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf(350L, 150L, 50L), sizes)
        assertEquals(true, finished)
    }

    @Test
    fun organicCleanDeletesOnlyTheSelectedFiles() {
        AppInstance.attach()
        val dir = Files.createTempDirectory("junk").toFile()
        val a = File(dir, "a.tmp").apply { writeBytes(ByteArray(10)) }
        val b = File(dir, "b.log").apply { writeBytes(ByteArray(10)) }
        val act = Robolectric.buildActivity(NewJunkCleanerAct::class.java).get()
        // initPage and the Clean button's count-down (ad load) first reach the settings store, which stops at the
        // hidden Config message info: the list is set as the scan leaves it and the button's delete step is run
        act.junkAdapter = junk.list.JunkAdapter(emptyList(), null).apply {
            updateSelection(JunkItem(ScanFile("a.tmp", a.path, "", "", 10L, 0L), JunkHeaderID.TEMP.id))
            val kept = JunkItem(ScanFile("b.log", b.path, "", "", 10L, 0L), JunkHeaderID.LOG.id)
            updateSelection(kept)
            kept.selected = false
            updateSelection(kept)
        }
        act.executeDeleteTask()
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!a.exists()) break
            Thread.sleep(20)
        }
        // After a.tmp is gone, the extra 100 ms gives a late delete of b.log time to show before
        // the checks.
        Thread.sleep(100)
        assertFalse(a.exists())
        assertTrue(b.exists())
        dir.deleteRecursively()
    }
}
