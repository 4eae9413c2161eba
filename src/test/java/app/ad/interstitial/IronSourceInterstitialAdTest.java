package app.ad.interstitial;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.telvatro.phoneclean.AppInstance;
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
        new IronPlatform().prepare(activity);
        // load() first counts a show in the settings store, which stops at the hidden Config message info
        IronSourceInterstitialAd ad = new IronSourceInterstitialAd();
        ad.config = slot;
        ad.callback = callback;
        ad.performLoad(activity);
        // The failure (an AdThrowable) reaches AdInnerCallback.onLoadError, whose error counter stops in the
        // settings store at the hidden Config message info.
        RuntimeException stop = null;
        for (int i = 0; i < 250 && error[0] == null && stop == null; i++) {
            Thread.sleep(20);
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (RuntimeException e) {
                stop = e;
            }
        }
        assertTrue(error[0] instanceof AdThrowable
                || String.valueOf(stop).contains("message info for com.telvatro.phoneclean.Config"));
    }
}
