package com.bytedance.sdk.openadsdk.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConfigFetcherTest {

    @Test
    public void fetchWithoutServerReportsTheErrorAndKeepsDefaults() {
        final List<String> events = new ArrayList<>();
        ConfigFetcher fetcher = new ConfigFetcher(new Source("http://localhost:1/"));
        fetcher.setListener(new FetchCallback() {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onSuccess() {
                events.add("success");
            }

            @Override
            public void onError(int code, String message) {
                events.add("error " + code);
            }
        });
        fetcher.scheduleRefresh();
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, events.size());
        assertEquals("start", events.get(0));
        assertEquals("error -1", events.get(1));
        assertEquals(5, fetcher.getInt("k", 5));
    }

    @Test
    public void noUrlMeansNoFetch() {
        final List<String> events = new ArrayList<>();
        ConfigFetcher fetcher = new ConfigFetcher(new Source(null));
        fetcher.setListener(new FetchCallback() {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        fetcher.scheduleRefresh();
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.isEmpty());
    }

    private static final class Source implements ConfigSource {
        private final String url;

        Source(String url) {
            this.url = url;
        }

        @Override
        public Map<String, String> getHeaders() {
            return Collections.emptyMap();
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public ExecutorService getExecutor() {
            return new AbstractExecutorService() {
                @Override
                public void execute(Runnable command) {
                    command.run();
                }

                @Override
                public void shutdown() {
                }

                @Override
                public List<Runnable> shutdownNow() {
                    return Collections.emptyList();
                }

                @Override
                public boolean isShutdown() {
                    return false;
                }

                @Override
                public boolean isTerminated() {
                    return false;
                }

                @Override
                public boolean awaitTermination(long timeout, TimeUnit unit) {
                    return true;
                }
            };
        }

        @Override
        public JSONObject transformJson(JSONObject json) {
            return json;
        }

        @Override
        public String getAppName() {
            return "test";
        }

        @Override
        public Handler getHandler() {
            return new Handler(Looper.getMainLooper());
        }

        @Override
        public Context getContext() {
            return ApplicationProvider.getApplicationContext();
        }

        @Override
        public JSONObject getRequestBody() {
            return new JSONObject();
        }
    }
}
