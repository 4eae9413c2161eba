package clean

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.telvatro.phoneclean.databinding.ActivityAppProcessBinding
import com.telvatro.phoneclean.databinding.ActivityBoosterBinding
import com.telvatro.phoneclean.databinding.ActivityJunkCleanerBinding
import com.telvatro.phoneclean.databinding.ActivityLargeFileBinding
import com.telvatro.phoneclean.databinding.ActivityResultBinding
import com.telvatro.phoneclean.databinding.ActivityUninstallBinding
import com.telvatro.phoneclean.databinding.ItemViewFileAudioDocumentBinding
import com.telvatro.phoneclean.databinding.ItemViewFileHeaderBinding
import com.telvatro.phoneclean.databinding.ItemViewFileImageVideoBinding
import com.telvatro.phoneclean.databinding.ItemViewJunkBinding
import com.telvatro.phoneclean.databinding.ItemViewJunkHeaderBinding
import com.telvatro.phoneclean.databinding.ItemViewJunkNewBinding
import com.telvatro.phoneclean.databinding.ItemViewResultFuncBinding
import com.telvatro.phoneclean.databinding.ItemViewResultRiskBinding
import com.telvatro.phoneclean.databinding.ItemViewRunningAppBinding
import com.telvatro.phoneclean.databinding.ItemViewUninstallBinding
import com.telvatro.phoneclean.databinding.PopJunkPermissionBinding
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Every screen stops in ViewBindingActivity.onCreate (hidden inflater name): their bindings inflate here. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CleanLayoutsTest {
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext<Application>(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )
    private val inflater = LayoutInflater.from(context)
    private val parent = FrameLayout(context)

    @Test
    fun everyCleaningScreenAndRowBindsItsLayout() {
        assertNotNull(ActivityJunkCleanerBinding.inflate(inflater).layoutJunkList.rvJunkList)
        assertNotNull(ActivityAppProcessBinding.inflate(inflater).layoutAnim.imgAnim)
        assertNotNull(ActivityBoosterBinding.inflate(inflater).imgApp)
        assertNotNull(ActivityLargeFileBinding.inflate(inflater).viewTitle.tvSelectAll)
        assertNotNull(ActivityUninstallBinding.inflate(inflater).rvApps)
        assertNotNull(ActivityResultBinding.inflate(inflater).rvResult)
        assertNotNull(PopJunkPermissionBinding.inflate(inflater).btnYes)
        assertNotNull(ItemViewJunkBinding.inflate(inflater, parent, false).cbSelect)
        assertNotNull(ItemViewJunkHeaderBinding.inflate(inflater, parent, false).imgExpand)
        assertNotNull(ItemViewJunkNewBinding.inflate(inflater, parent, false).imgCb)
        assertNotNull(ItemViewRunningAppBinding.inflate(inflater, parent, false).btnClose)
        assertNotNull(ItemViewFileHeaderBinding.inflate(inflater, parent, false).root)
        assertNotNull(ItemViewFileAudioDocumentBinding.inflate(inflater, parent, false).switchSelected)
        assertNotNull(ItemViewFileImageVideoBinding.inflate(inflater, parent, false).imgPlay)
        assertNotNull(ItemViewUninstallBinding.inflate(inflater, parent, false).btnUninstall)
        assertNotNull(ItemViewResultFuncBinding.inflate(inflater, parent, false).tvBtn)
        assertNotNull(ItemViewResultRiskBinding.inflate(inflater, parent, false).btnUninstall)
    }
}
