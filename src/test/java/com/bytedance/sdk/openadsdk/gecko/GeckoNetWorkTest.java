package com.bytedance.sdk.openadsdk.gecko;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.bytedance.sdk.component.net.http.urlconnection.AsyncNetworkEngine;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GeckoNetWorkTest {

    @Test
    public void resourceRequestWithoutNetworkFailsThroughTheSdkEngine() throws Exception {
        GeckoNetWork network = new GeckoNetWork();
        try {
            network.doGet("http://localhost:1/res");
            fail();
        } catch (IOException expected) {
        }
        // The call ran on the SDK's own engine, which keeps it among its running calls.
        AsyncNetworkEngine engine = (AsyncNetworkEngine) network.shortTimeoutClient;
        assertEquals(1, engine.asyncDispatcher.getRunningCalls().size());
    }
}
