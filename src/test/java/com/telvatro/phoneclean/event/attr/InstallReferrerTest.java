/*
 * Registers a package-manager entry for the store's referrer service, then checks that
 * AttrImpl.fetchInstallReferrer still binds nothing. The settings store is held in memory, so the
 * fetch runs past its store reads without throwing.
 */
package com.telvatro.phoneclean.event.attr;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.telvatro.phoneclean.AppInstance;
import com.telvatro.phoneclean.data.ShadowConfigGetter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowConfigGetter.class, instrumentedPackages = "com.telvatro.phoneclean.data")
public class InstallReferrerTest {
    // A device with the store's referrer service: attribution asks the app's own referrer client, which looks the
    // service up by its hidden name, finds none and opens no connection (the served client would bind this one)
    @Test
    public void attributionAsksTheAppsOwnReferrerClient() {
        AppInstance.attach();
        Application app = RuntimeEnvironment.getApplication();
        ComponentName service = new ComponentName("com.android.vending",
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        // The service's package is installed first, then the service and its bind-action filter
        // are added, so an intent with that action can resolve to it.
        PackageInfo store = new PackageInfo();
        store.packageName = service.getPackageName();
        store.versionCode = 90000000;
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = service.getPackageName();
        shadowOf(app.getPackageManager()).installPackage(store);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));

        // Runs without throwing, unlike in AttrImplTest, because the in-memory store answers its
        // reads.
        AttrImpl.instance.fetchInstallReferrer(app);
        // No connection is bound, even though a matching service is registered.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }
}
