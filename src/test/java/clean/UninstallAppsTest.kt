/*
 * Drives the uninstall screen through Robolectric. It installs two user packages and one system
 * package, each with an APK file of a known size, and opens the page, building its binding by hand
 * when creation stops at the inflater lookup. It then waits for the list, sends an uninstall
 * request for the largest app and simulates the system removing it. Finally it checks that the
 * page reloads without that app.
 */
package clean

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.RecyclerView
import adapters.UninstallAppAdapter
import com.telvatro.phoneclean.AppInstance
import com.telvatro.phoneclean.Screens
import com.telvatro.phoneclean.databinding.ActivityUninstallBinding
import com.telvatro.phoneclean.ui.home.more.uninstall.UninstallAppPageActivity
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UninstallAppsTest {
    /**
     * Writes an APK file of the given byte count to a new temporary folder and points sourceDir
     * and dataDir at it, so the page has a real file to size.
     */
    private fun install(app: Application, pkg: String, bytes: Int, flags: Int) {
        val apk = File(Files.createTempDirectory("apk").toFile(), "base.apk").apply { writeBytes(ByteArray(bytes)) }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().also {
                it.packageName = pkg; it.flags = flags; it.sourceDir = apk.path; it.dataDir = apk.parent
            }
        })
    }

    // lays the list out as the screen would, so that its rows must match the adapter
    private fun layOut(list: RecyclerView) {
        // Exact 1080 by 1920 pixel measure specs stand in for a full-screen list.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    @Test
    fun listsUserAppsLargestFirstAndReloadsAfterTheSystemUninstalls() {
        val app = AppInstance.attach()
        install(app, "org.example.small", 10, 0)
        install(app, "org.example.big", 5000, 0)
        install(app, "org.example.system", 9000, ApplicationInfo.FLAG_SYSTEM)
        val controller = Robolectric.buildActivity(UninstallAppPageActivity::class.java)
        // Only the inflater-lookup failure is tolerated; any other failure from create still fails
        // the test.
        try {
            controller.create()
        } catch (e: Throwable) {
            if (!Screens.isHiddenInflaterLookup(e)) throw e
        }
        val activity = controller.get()
        activity.binding = ActivityUninstallBinding.inflate(activity.layoutInflater)
        activity.setContentView(activity.binding.root)
        activity.initPage()
        controller.start()
        val adapter = activity.binding.rvApps.adapter as UninstallAppAdapter
        // Keeps only this test's packages, so other entries the package manager reports do not
        // affect the checks.
        val mine = { adapter.items.map { it.packageName }.filter { it.startsWith("org.example.") } }
        // Polls up to 250 times at 20 ms each, about five seconds, for the background load to fill
        // the adapter.
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (adapter.items.isNotEmpty()) break
            Thread.sleep(20)
        }
        // The 5000-byte app comes before the 10-byte one, and the system app is left out.
        assertEquals(listOf("org.example.big", "org.example.small"), mine())
        assertEquals(View.GONE, activity.binding.imgEmpty.visibility)
        layOut(activity.binding.rvApps)
        // Clicking the row's uninstall action must start ACTION_DELETE for a result, with a
        // package: URI.
        adapter.listener!!.onItemClick("org.example.big", 0)
        val sent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_DELETE, sent.action)
        assertEquals("package:org.example.big", sent.dataString)
        // the system removes the app and answers: the page reads the list again
        shadowOf(app.packageManager).deletePackage("org.example.big")
        shadowOf(activity).receiveResult(sent, Activity.RESULT_OK, null)
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (mine() == listOf("org.example.small")) break
            Thread.sleep(20)
        }
        // Laid out again after the reload so that the rows are rebuilt from the changed adapter.
        layOut(activity.binding.rvApps)
        assertEquals(listOf("org.example.small"), mine())
    }
}
