/*
 * Runs a real Pangle native load against the SDK with no ad server. It checks the chain from the
 * SDK's error through AdInnerCallback to the page's AdCallback, and the per-scene error count in
 * the in-memory settings store.
 */
package com.telvatro.phoneclean.core.ad.impl.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import adconfig.AdConfig;

import com.bytedance.sdk.openadsdk.api.PAGErrorCode;
import com.telvatro.phoneclean.AppInstance;
import com.telvatro.phoneclean.core.ad.impl.adtype.in.pangle.PangleNativeAd;
import com.telvatro.phoneclean.core.ad.impl.limit.platform.data.LimitType;
import com.telvatro.phoneclean.data.ConfigGetter;
import com.telvatro.phoneclean.data.ShadowConfigGetter;
import com.telvatro.phoneclean.utils.throwable.AdThrowable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import parcel.writer.AdCallback;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowConfigGetter.class,
        instrumentedPackages = "com.telvatro.phoneclean.data")
public class AdInnerCallbackTest {
    // The app's Pangle native load asks the SDK (no server: no fill); the SDK's error becomes an AdThrowable with its
    // code, counted against the slot's scene and handed to the page's callback
    @Test
    public void pangleLoadHandsTheSdkErrorToThePage() {
        AppInstance.attach();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        AdConfig config = new AdConfig();
        config.placement = "splash";
        Throwable[] error = new Throwable[1];
        // Only onLoadError is overridden, and it keeps the delivered throwable in a one-element
        // array for the asserts below.
        AdInnerCallback callback = new AdInnerCallback(activity, new AdCallback() {
            @Override
            public void onLoadError(Throwable e) {
                error[0] = e;
            }
        });
        callback.adSlot = config;
        new PangleNativeAd().load(activity, config, callback);
        // The SDK's result arrives through the main looper, so idling it runs those posted
        // callbacks before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        // The failure message shows what actually arrived, including null when no error was
        // delivered.
        assertTrue(String.valueOf(error[0]), error[0] instanceof AdThrowable);
        assertEquals(PAGErrorCode.NO_FILL, ((AdThrowable) error[0]).errorCode);
        // buildLimitKey(LimitType.ERROR) gives this slot's error-count key in the store, and one
        // failed load leaves that count at 1.
        assertEquals(Integer.valueOf(1), ConfigGetter.get().getLimitConfigMap().get(callback.buildLimitKey(LimitType.ERROR)));
    }
}
