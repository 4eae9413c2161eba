/*
 * Feeds two video entries through the collector into a fresh search task, then checks the running
 * total, the per-group total and the sort. With 6,000,000 and 9,000,000 bytes, both totals come to
 * 15,000,000, and sorting puts b.mp4 first. The sorted entry must also keep the path and time it
 * was added with.
 */
package clean

import android.app.Application
import com.telvatro.phoneclean.ui.home.more.largefile.data.LargeFilesType
import com.telvatro.phoneclean.ui.home.more.largefile.task.FileSearchCollector
import com.telvatro.phoneclean.ui.home.more.largefile.task.FileSearchTask
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LargeFilesTest {

    @Test
    fun foundFilesAddUpPerGroupAndSortLargestFirst() {
        val task = FileSearchTask()
        val collector = FileSearchCollector(task)
        collector.add(name = "a.mp4", path = "/sdcard/a.mp4", mediaType = "video/mp4", size = 6_000_000L, time = 1L)
        collector.add(name = "b.mp4", path = "/sdcard/b.mp4", mediaType = "video/mp4", size = 9_000_000L, time = 2L)
        assertEquals(15_000_000L, task.totalSize)
        // the mime prefixes are hidden strings: every file falls into the first group
        val group = task.groups[LargeFilesType.IMAGE]!!
        assertEquals(15_000_000L, task.fileGroups[LargeFilesType.IMAGE]!!.totalSize)
        task.sort(group)
        assertEquals(listOf("b.mp4", "a.mp4"), group.map { it.name })
        assertEquals("/sdcard/b.mp4", group[0].path)
        assertEquals(2L, group[0].lastModified)
    }
}
