package com.telvatro.phoneclean.core.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cache.CacheHolder;

import com.telvatro.phoneclean.AppInstance;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import provider.RemoteSettingsProvider;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PhoneManagerProConfigTest {

    // No server: the fetch fails, nothing is activated, the defaults answer the typed getters and feed the configs;
    // the completion step then records the fetch time in the settings store (hidden protobuf info) and stops there
    @Test
    public void fetchFailsAndTheDefaultsFeedTheConfigs() throws Exception {
        AppInstance.attach();
        RemoteSettingsProvider remote = RemoteSettingsProvider.getInstance();
        JSONObject defaults = new JSONObject().put("ab_cache", "{\"splash\":2}").put("scan_limit", "3").put("on", "true");
        remote.defaultsCache.put(new CacheHolder(defaults, CacheHolder.defaultTime, new JSONArray(), new JSONObject()));
        PhoneManagerProConfig config = PhoneManagerProConfig.instance;
        config.fetchRemote();
        RuntimeException stop = null;
        for (int i = 0; i < 200 && stop == null; i++) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            } catch (RuntimeException e) {
                stop = e;
            }
        }
        assertEquals("Unable to get message info for com.telvatro.phoneclean.Config", stop.getMessage());
        assertNull(remote.activatedCache.holder);
        assertEquals(3L, config.getLong("scan_limit"));
        assertEquals(0L, config.getLong("absent"));
        assertTrue(config.getBoolean("on"));
        AbCacheConfig.instance.parse(config.getString("ab_cache"));
        assertEquals(2, AbCacheConfig.instance.values.optInt("splash"));
    }
}
