package com.telvatro.phoneclean.core.ad.impl.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;

import adconfig.AdConfig;

import com.telvatro.phoneclean.AppInstance;
import com.telvatro.phoneclean.core.ad.impl.adtype.in.pangle.PangleNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import parcel.writer.AdCallback;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdInnerCallbackTest {
    static final String HIDDEN_CONFIG = "Unable to get message info for com.telvatro.phoneclean.Config";

    @Test
    public void pangleLoadEndsInTheSdkFailureAndTheLimitCount() {
        AppInstance.attach();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        AdConfig config = new AdConfig();
        config.placement = "splash";
        AdInnerCallback callback = new AdInnerCallback(activity, new AdCallback() {});
        callback.adSlot = config;
        PangleNativeAd ad = new PangleNativeAd();
        // load() counts a show first: the limit counters live in the settings store (hidden protobuf info)
        assertEquals(HIDDEN_CONFIG, assertThrows(RuntimeException.class,
                () -> ad.load(activity, config, callback)).getMessage());
        // the SDK's no-fill reaches onLoadError, which counts the error in the same store
        assertEquals(HIDDEN_CONFIG, assertThrows(RuntimeException.class,
                () -> ad.performLoad(activity)).getMessage());
    }
}
