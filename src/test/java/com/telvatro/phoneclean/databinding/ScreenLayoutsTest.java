/*
 * Inflates each generated view binding of the app under Robolectric with a Material Components
 * theme. Each check asserts a non-null root or, for some bindings, a named child view. Top-level
 * bindings inflate with no parent, while row bindings inflate against a FrameLayout without
 * attaching to it. A layout that fails to inflate, or a binding whose required view is missing,
 * throws and fails the single test at that line.
 */
package com.telvatro.phoneclean.databinding;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Every screen stops in ViewBindingActivity.onCreate (hidden inflater name): the bindings of the screens, rows, popups,
 * notifications and native ads bind their layouts here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenLayoutsTest {

    /**
     * All bindings are checked in one test, so the first failure hides the results for every
     * binding after it.
     */
    @Test
    public void everyBindingBindsItsLayout() {
        // Wrapping the application context in a Material Components theme gives layouts the theme
        // attributes that Material and AppCompat widgets look up while inflating.
        ContextThemeWrapper context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        // One inflater from the themed wrapper serves every binding, so all layouts see the same
        // theme.
        LayoutInflater inflater = LayoutInflater.from(context);
        // This parent is used only by the row layouts. Passing it with attach set to false makes
        // their root layout params resolve as FrameLayout children without adding the views.
        FrameLayout parent = new FrameLayout(context);
        // getRoot of an inflated binding is not null, so these lines pass as long as inflation and
        // the binding's view lookups succeed.
        assertNotNull(ActivityAppAboutBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityAppMonitorBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityAppSettingsBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityBatteryInfoResultBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityBatteryManageBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityChargeMonitorBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityCompressBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityCompressPreviewBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityFeedbackBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityFunMonitorBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityHomeAboutBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityHomeBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityNotifyBlockBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityNotifyCleanerBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityNotifyPermissionBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityPermissionBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityPermissionGuideBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityPermissionManageBinding.inflate(inflater).getRoot());
        assertNotNull(ActivitySpeakerCleanerBinding.inflate(inflater).getRoot());
        // These two check a child field instead of the root; a non-null field shows that the
        // binding found that id in the layout.
        assertNotNull(ActivitySplashBinding.inflate(inflater).pbSplash);
        assertNotNull(ActivitySplashScanBinding.inflate(inflater).pbScan);
        assertNotNull(ActivitySplashResultBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityUmpRouterBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityVirusBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityWebsiteBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityWifiDevicesBinding.inflate(inflater).getRoot());
        assertNotNull(ActivityWifiTestBinding.inflate(inflater).getRoot());
        assertNotNull(FragmentPhotoBinding.inflate(inflater).getRoot());
        // Include layouts are inflated on their own here, separately from the screens that include
        // them.
        assertNotNull(IncludeCleanListBinding.inflate(inflater).getRoot());
        assertNotNull(IncludeJunkPermissionHeaderBinding.inflate(inflater).getRoot());
        assertNotNull(IncludeMoreToolBinding.inflate(inflater).getRoot());
        assertNotNull(IncludePhotoBinding.inflate(inflater).getRoot());
        assertNotNull(IncludeTitleCompressBinding.inflate(inflater).getRoot());
        assertNotNull(LayoutChargeBinding.inflate(inflater).getRoot());
        assertNotNull(PopGeneralBinding.inflate(inflater).getRoot());
        assertNotNull(PopNotifyGuideBinding.inflate(inflater).getRoot());
        assertNotNull(PopRateUsBinding.inflate(inflater).getRoot());
        assertNotNull(RemoteAppMonitorBinding.inflate(inflater).getRoot());
        assertNotNull(RemoteAppMonitorHeadBinding.inflate(inflater).getRoot());
        assertNotNull(RemoteChargeBinding.inflate(inflater).getRoot());
        assertNotNull(RemoteChargeHeadBinding.inflate(inflater).getRoot());
        assertNotNull(RemoteFuncMonitorBinding.inflate(inflater).getRoot());
        assertNotNull(RemoteFuncMonitorHeadBinding.inflate(inflater).getRoot());
        assertNotNull(RemoteResidentBinding.inflate(inflater).getRoot());
        assertNotNull(RemoteResidentHeadBinding.inflate(inflater).getRoot());
        assertNotNull(ViewAppSafeCacheBinding.inflate(inflater).getRoot());
        assertNotNull(ViewAppSafeFoldersBinding.inflate(inflater).getRoot());
        assertNotNull(ViewAppSafePotentialsBinding.inflate(inflater).getRoot());
        assertNotNull(ViewAppSafeSensitiveBinding.inflate(inflater).getRoot());
        assertNotNull(ViewSpeedTestDevicesBinding.inflate(inflater).getRoot());
        assertNotNull(ViewSpeedTestDownloadBinding.inflate(inflater).getRoot());
        assertNotNull(ViewSpeedTestUploadBinding.inflate(inflater).getRoot());
        assertNotNull(ViewToastBinding.inflate(inflater).getRoot());
        // Nested fields go through the binding of an included layout, so the included layout's own
        // views are checked too.
        assertNotNull(ActivityJunkCleanerBinding.inflate(inflater).layoutJunkList.rvJunkList);
        assertNotNull(ActivityAppProcessBinding.inflate(inflater).layoutAnim.imgAnim);
        assertNotNull(ActivityBoosterBinding.inflate(inflater).imgApp);
        assertNotNull(ActivityLargeFileBinding.inflate(inflater).viewTitle.tvSelectAll);
        assertNotNull(ActivityUninstallBinding.inflate(inflater).rvApps);
        assertNotNull(ActivityResultBinding.inflate(inflater).rvResult);
        assertNotNull(PopJunkPermissionBinding.inflate(inflater).btnYes);
        // From here the row layouts take the FrameLayout parent with attach false, and each is
        // checked through one of its fields.
        assertNotNull(ItemViewJunkBinding.inflate(inflater, parent, false).cbSelect);
        assertNotNull(ItemViewJunkHeaderBinding.inflate(inflater, parent, false).imgExpand);
        assertNotNull(ItemViewJunkNewBinding.inflate(inflater, parent, false).imgCb);
        assertNotNull(ItemViewRunningAppBinding.inflate(inflater, parent, false).btnClose);
        // The file header row is the only row checked through its root rather than a field.
        assertNotNull(ItemViewFileHeaderBinding.inflate(inflater, parent, false).getRoot());
        assertNotNull(ItemViewFileAudioDocumentBinding.inflate(inflater, parent, false).switchSelected);
        assertNotNull(ItemViewFileImageVideoBinding.inflate(inflater, parent, false).imgPlay);
        assertNotNull(ItemViewUninstallBinding.inflate(inflater, parent, false).btnUninstall);
        assertNotNull(ItemViewResultFuncBinding.inflate(inflater, parent, false).tvBtn);
        assertNotNull(ItemViewResultRiskBinding.inflate(inflater, parent, false).btnUninstall);
        // The ad layouts are checked through fields, so removing or renaming one of those ids
        // breaks this test at compile time.
        assertNotNull(AdMediumBinding.inflate(inflater).flAdBody);
        assertNotNull(AdInterstitialBinding.inflate(inflater).imgAdClose);
        // A layout added to the app is not covered until a line for its binding is added to this
        // list.
        assertNotNull(ActivityNativeIntBinding.inflate(inflater).layoutRoot);
    }
}
