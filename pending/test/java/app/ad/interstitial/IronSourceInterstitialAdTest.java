package app.ad.interstitial;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.telvatro.phoneclean.core.ad.impl.adtype.initialization.iron.IronPlatform;
import com.telvatro.phoneclean.core.ad.impl.callback.AdInnerCallback;
import com.telvatro.phoneclean.utils.throwable.AdThrowable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import adconfig.AdConfig;
import parcel.writer.AdCallback;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IronSourceInterstitialAdTest {
    // No server: the SDK's auction finds no instance and ends in onInterstitialAdLoadFailed.
    @Test
    public void loadWithoutServerEndsInLoadFailed() throws Exception {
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
        new IronPlatform().prepare(activity);
        new IronSourceInterstitialAd().load(activity, slot, callback);
        for (int i = 0; i < 250 && error[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(error[0] instanceof AdThrowable);
    }
}
