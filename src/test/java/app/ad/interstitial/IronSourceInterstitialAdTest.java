/*
 * Loads an IronSource interstitial with no server and waits for the failure to reach the page's
 * callback. The failure arrives asynchronously, so the test alternates a short sleep with a
 * main-looper drain until error[0] is set or the rounds run out. It then expects an AdThrowable
 * with code 510 and message "no fill". It also expects one ERROR count in the settings store's
 * limit map, under the key the callback builds.
 */
package app.ad.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.telvatro.phoneclean.AppInstance;
import com.telvatro.phoneclean.core.ad.impl.callback.AdInnerCallback;
import com.telvatro.phoneclean.core.ad.impl.limit.platform.data.LimitType;
import com.telvatro.phoneclean.data.ConfigGetter;
import com.telvatro.phoneclean.data.ShadowConfigGetter;
import com.telvatro.phoneclean.utils.throwable.AdThrowable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import adconfig.AdConfig;
import parcel.writer.AdCallback;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowConfigGetter.class,
        instrumentedPackages = "com.telvatro.phoneclean.data")
public class IronSourceInterstitialAdTest {
    // No server: the SDK's auction (melverel.AuctionRequestTask) finds no instance and its ad unit reporter ends the
    // load in onInterstitialAdLoadFailed; the app hands the SDK's error on as an AdThrowable and counts it
    @Test
    public void loadWithoutServerHandsTheSdkErrorToThePage() throws Exception {
        AppInstance.attach();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfig slot = new AdConfig();
        Throwable[] error = new Throwable[1];
        AdInnerCallback callback = new AdInnerCallback(activity, new AdCallback() {
            @Override
            public void onLoadError(Throwable e) {
                error[0] = e;
            }
        });
        callback.setAdSlot(slot);
        new IronSourceInterstitialAd().load(activity, slot, callback);
        // 250 rounds of 20 ms cap the wait at about five seconds of sleep. The loop stops early
        // once onLoadError has stored an error.
        for (int i = 0; i < 250 && error[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // String.valueOf(error[0]) makes a timed-out wait report "null" as the failure message.
        assertTrue(String.valueOf(error[0]), error[0] instanceof AdThrowable);
        assertEquals(510, ((AdThrowable) error[0]).errorCode);
        assertEquals("no fill", error[0].getMessage());
        assertEquals(Integer.valueOf(1), ConfigGetter.get().getLimitConfigMap().get(callback.buildLimitKey(LimitType.ERROR)));
    }
}
