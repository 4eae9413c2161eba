/*
 * Checks which installed packages count as running and how one row of the running-apps list is
 * bound and clicked. Packages are registered through Robolectric's package manager shadow. A view
 * model is loaded from them, and one row is created and bound by hand so that its close button can
 * be clicked.
 */
package clean

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import app.processlist.RunningApp
import app.processlist.RunningAppAdapter
import app.processlist.RunningAppViewModel
import com.telvatro.phoneclean.ui.home.main.appprocess.loadRunningApps
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RunningAppsTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    /**
     * Registers a package whose ApplicationInfo carries the given flags, with the package name
     * doubling as its name.
     */
    private fun install(pkg: String, flags: Int) {
        val info = PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().also { it.packageName = pkg; it.flags = flags; it.name = pkg }
        }
        shadowOf(context.packageManager).installPackage(info)
    }

    @Test
    fun runningAppsAreTheUserAppsThatAreNotStopped() = runBlocking {
        // Of these three packages, only the one with neither FLAG_SYSTEM nor FLAG_STOPPED is
        // expected in the list.
        install("org.example.user", 0)
        install("org.example.system", ApplicationInfo.FLAG_SYSTEM)
        install("org.example.stopped", ApplicationInfo.FLAG_STOPPED)
        val vm = RunningAppViewModel()
        loadRunningApps(vm, context)
        assertEquals(listOf("org.example.user"), vm.appListLiveData.value!!.map { it.packageName })
        // the memory figures come from a system service whose name is a hidden string: none is read
        assertNotNull(vm.sizeInfoLiveData.value)
    }

    @Test
    fun closeOnARowHandsItsAppToTheScreen() {
        val app = RunningApp(null, "User", "org.example.user")
        val adapter = RunningAppAdapter(mutableListOf(app))
        var clicked: RunningApp? = null
        adapter.onItemClick = { clicked = it }
        // An AppCompat-themed parent lets the row layout resolve its theme attributes when it
        // inflates.
        val parent = FrameLayout(ContextThemeWrapper(context, androidx.appcompat.R.style.Theme_AppCompat))
        val holder = adapter.onCreateViewHolder(parent, 0) as RunningAppAdapter.AppViewHolder
        adapter.onBindViewHolder(holder, 0)
        assertEquals("User", holder.binding.tvAppName.text.toString())
        // The close button, not the whole row, hands the same RunningApp instance to the callback.
        holder.binding.btnClose.performClick()
        assertSame(app, clicked)
    }
}
