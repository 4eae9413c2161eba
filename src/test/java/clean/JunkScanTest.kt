/*
 * Checks the file scanner and the grouped junk search under Robolectric. The first test builds a
 * temporary folder and compares the scanner's total, file list, sizes and dates with what it
 * wrote. The second expects a blank path to throw. The third records the order in which the search
 * task calls its hooks, while the test thread keeps idling the main looper until the search ends.
 */
package clean

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.telvatro.phoneclean.ui.home.main.newjunk.task.NewJunkFileSearchTask
import com.telvatro.phoneclean.utils.scanfiles.FileScanTask
import com.telvatro.phoneclean.utils.scanfiles.FileType
import com.telvatro.phoneclean.utils.scanfiles.ScanFile
import java.io.File
import java.nio.file.Files
import junk.selection.JunkItem
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JunkScanTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun folderScanFindsEveryFileWithItsSizeAndDate() = runBlocking<Unit> {
        val dir = Files.createTempDirectory("junk").toFile()
        // The date check reads the stamp back from the file rather than using this literal, since
        // a file system may store it more coarsely.
        val a = File(dir, "a.log").apply { writeBytes(ByteArray(300)); setLastModified(1_000_000L) }
        File(dir, "sub").mkdir()
        File(dir, "sub/b.tmp").writeBytes(ByteArray(200))
        val seen = ArrayList<String>()
        var total = -1L
        var found: List<ScanFile> = emptyList()
        // Expected total is 300 + 200 = 500 bytes over two files, so the subfolder itself is
        // neither counted nor sized, though onFound still receives its path.
        FileScanTask.shared.scan(context, FileType.ALL, dir.path, onFound = { seen += it }) { size, files ->
            total = size; found = files
        }
        assertEquals(500L, total)
        assertEquals(2, found.size)
        val log = found.first { it.name == "a.log" }
        assertEquals(300L, log.size)
        assertEquals(a.lastModified(), log.modifiedTime)
        assertTrue(seen.contains(File(dir, "sub").absolutePath))
        dir.deleteRecursively()
    }

    @Test(expected = Exception::class)
    fun folderScanNeedsAFolder() = runBlocking<Unit> {
        // A single space is not an existing folder, so the scan is expected to throw.
        FileScanTask.shared.scan(context, FileType.ALL, " ")
    }

    @Test
    fun organicScanReportsEachGroupInOrderThenTheResult() {
        val calls = ArrayList<String>()
        val task = object : NewJunkFileSearchTask() {
            override fun onScanStart() { calls += "start" }
            override fun onCacheFound(size: Long, items: List<JunkItem>) { calls += "cache" }
            override fun onApkFound(size: Long, items: List<JunkItem>) { calls += "apk" }
            override fun onTempFound(size: Long, items: List<JunkItem>) { calls += "temp" }
            override fun onLogFound(size: Long, items: List<JunkItem>) { calls += "log" }
            override fun onResult(items: List<JunkItem>) { calls += "result:" + items.size }
            // Left empty so the search measures nothing per package.
            override suspend fun measureSize(pkg: String) {}
        }
        // The search runs off the test thread so this thread stays free to idle the main looper;
        // work posted there runs only when it is idled.
        val job = GlobalScope.launch { task.scan(context) }
        val end = System.currentTimeMillis() + 20_000
        // Waits at most 20 seconds and stops early once the job completes.
        while (!job.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // With no junk in the test's storage, each group is still reported, in this order, and the
        // result holds zero items.
        assertEquals(listOf("start", "cache", "apk", "temp", "log", "result:0"), calls)
    }
}
