package com.vungle.ads;

import static org.junit.Assert.assertEquals;

import com.vungle.ads.internal.protos.Sdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/** Errors whose upload failed go back to the client's queue; sent ones do not. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AnalyticsClientFlushTest {
    @Test
    public void failedSendRequeuesTheErrors() {
        BlockingQueue<Sdk.SDKError.Builder> queue = AnalyticsClient.INSTANCE.getErrors$vungle_ads_release();
        queue.clear();
        BlockingQueue<Sdk.SDKError.Builder> sending = new LinkedBlockingQueue<>();
        sending.add(new Sdk.SDKError.Builder());
        sending.add(new Sdk.SDKError.Builder());

        new AnalyticsClient$flushErrors$1(sending).onSuccess();
        assertEquals(0, queue.size());

        new AnalyticsClient$flushErrors$1(sending).onFailure();
        assertEquals(2, queue.size());
    }
}
