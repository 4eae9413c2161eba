/*
 * Runs two tools jobs through the app's own classes under Robolectric. The first is image
 * compression, checked against the copy it writes to disk. The second is the Wi-Fi devices list,
 * checked through a created and bound row. Before each test, setUp stores the application context
 * and calls AppInstance.attach.
 */
package com.telvatro.phoneclean

import android.content.Context
import android.graphics.Bitmap
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvatro.phoneclean.ui.home.main.wifi.devices.adapter.data.DevicesDetails
import com.telvatro.phoneclean.ui.home.more.compress.util.ImageCompressHelper
import com.telvatro.phoneclean.utils.scanfiles.ScanFile
import holders.DevicesViewHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import wifi.devices.adapter.WifiDevicesAdapter
import java.io.File
import java.io.FileOutputStream

/** One test per tools job, through the app's own code, plus the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ToolsJobsTest {
    private lateinit var context: Context

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        AppInstance.attach()
    }

    @Test
    fun compressWritesTheCopyAndRecordsBothSizes() = runBlocking {
        val source = File(context.cacheDir, "photo.jpg")
        FileOutputStream(source).use {
            // A 64x64 PNG is written under a .jpg name, so the helper gets a real, non-empty
            // source file whose length and date go into the ScanFile.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val helper = ImageCompressHelper()
        helper.scanFile = ScanFile("photo.jpg", source.path, "", "", source.length(), source.lastModified())
        // The converted size is read before compress runs. It must then equal both the length of
        // the written copy and the fileSize the result records.
        val converted = helper.getConvertSize()
        val image = helper.compress()!!
        assertTrue(converted > 0)
        assertEquals(converted, File(image.filePath).length())
        assertEquals(converted, image.fileSize)
        // The result keeps the original file's length in dateTaken, so the record carries both the
        // old size and the new size.
        assertEquals(source.length(), image.dateTaken)
    }

    @Test
    fun devicesListShowsHostNameAndAddressOfEachDevice() {
        val adapter = WifiDevicesAdapter(listOf(DevicesDetails("127.0.0.1", "localhost")))
        @Suppress("UNCHECKED_CAST")
        val rows = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = rows.onCreateViewHolder(FrameLayout(context), 0) as DevicesViewHolder
        rows.onBindViewHolder(holder, 0)
        assertEquals("localhost", holder.binding.tvName.text.toString())
        assertEquals("127.0.0.1", holder.binding.tvIp.text.toString())
    }
}
