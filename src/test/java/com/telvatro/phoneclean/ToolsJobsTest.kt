package com.telvatro.phoneclean

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.BatteryManager
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.finder.AlarmPlayer
import adapter.HomeAboutAdapter
import com.telvatro.phoneclean.ui.home.about.adapter.data.HomeAboutSettingsType
import com.telvatro.phoneclean.ui.home.main.batteryinfo.BatteryResultPageActivity
import com.telvatro.phoneclean.ui.home.main.wifi.devices.adapter.data.DevicesDetails
import com.telvatro.phoneclean.ui.home.more.compress.util.ImageCompressHelper
import com.telvatro.phoneclean.utils.scanfiles.ScanFile
import holders.DevicesViewHolder
import kotlinx.coroutines.runBlocking
import listener.HomeAboutItemClickListener
import model.HomeAboutItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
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
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val helper = ImageCompressHelper()
        helper.scanFile = ScanFile("photo.jpg", source.path, "", "", source.length(), source.lastModified())
        val converted = helper.getConvertSize()
        val image = helper.compress()!!
        assertTrue(converted > 0)
        assertEquals(converted, File(image.filePath).length())
        assertEquals(converted, image.fileSize)
        assertEquals(source.length(), image.dateTaken)
    }

    @Test
    fun speakerPlayerHandsItselfToTheCallbackWhenTheFadeEnds() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        var ended: AlarmPlayer? = null
        val player = AlarmPlayer(10L) { ended = it }
        player.playAlarm(false)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        assertTrue(player.mediaPlayer.isPlaying)
        assertEquals(player, ended)
    }

    @Test
    fun batteryInfoReadsTheStickyBatteryBroadcast() {
        context.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 30).putExtra(BatteryManager.EXTRA_SCALE, 60)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312).putExtra(BatteryManager.EXTRA_VOLTAGE, 4100)
        )
        val manager = context.getSystemService(BatteryManager::class.java)
        shadowOf(manager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 2_000_000)
        shadowOf(manager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, -500_000)
        val info = BatteryResultPageActivity.BatteryInfo.read(context)
        assertEquals(50, info.level)
        assertEquals(312, info.temperature)
        // 2000 mAh left at 50%: 4000 mAh full; charging at 500 mA fills the other 2000 mAh in 4 hours
        assertEquals(4000, info.capacityMah)
        assertEquals(240, info.estimatedMinutes)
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

    @Test
    fun aboutRowsHandTheirTypeToTheHubAndAreFoundByType() {
        val items = arrayListOf(HomeAboutItem(0, 0, HomeAboutSettingsType.FEEDBACK), HomeAboutItem(android.R.drawable.btn_star, android.R.string.ok, HomeAboutSettingsType.RATE))
        val adapter = HomeAboutAdapter(items)
        var clicked: HomeAboutSettingsType? = null
        adapter.itemClickListener = HomeAboutItemClickListener { clicked = it }
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 1)
        holder.itemView.performClick()
        assertEquals(HomeAboutSettingsType.RATE, clicked)
        assertEquals(1, items.indexOf(HomeAboutItem(0, 0, HomeAboutSettingsType.RATE)))
    }
}
