package com.bytedance.sdk.component.cache.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bytedance.sdk.component.cache.HttpResponse;
import com.bytedance.sdk.component.cache.callback.ResultCallback;
import com.bytedance.sdk.component.net.http.BaseEngine;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GetRequestTest {

    @Test
    public void requestWithoutNetworkEndsInOnFailure() {
        GetRequest request = new GetRequest(new BaseEngine.EngineConfig().build());
        request.setUrl("http://localhost:1/settings?a=1");
        request.addQueryParam("b", "2");
        final List<String> events = new ArrayList<>();
        request.execute(new ResultCallback() {
            @Override
            public void onResponse(BaseRequest call, HttpResponse response) {
                events.add("response");
            }

            @Override
            public void onFailure(BaseRequest call, IOException e) {
                events.add("failure");
            }
        });
        assertEquals(1, events.size());
        assertEquals("failure", events.get(0));
        // The blocking form hands back no response.
        assertNull(request.execute());
    }
}
