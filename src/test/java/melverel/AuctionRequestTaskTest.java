package melverel;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AuctionRequestTaskTest {
    // No server: the SDK's auction has no instance and the ad unit reporter ends the load in onInterstitialAdLoadFailed.
    @Test
    public void interstitialLoadWithoutServerFails() throws Exception {
        IronSourceError[] failed = new IronSourceError[1];
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override public void onInterstitialAdReady() { }
            @Override public void onInterstitialAdLoadFailed(IronSourceError error) { failed[0] = error; }
            @Override public void onInterstitialAdOpened() { }
            @Override public void onInterstitialAdClosed() { }
            @Override public void onInterstitialAdShowFailed(IronSourceError error) { }
            @Override public void onInterstitialAdClicked() { }
            @Override public void onInterstitialAdShowSucceeded() { }
        });
        IronSource.loadInterstitial();
        for (int i = 0; i < 250 && failed[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(failed[0]);
    }
}
