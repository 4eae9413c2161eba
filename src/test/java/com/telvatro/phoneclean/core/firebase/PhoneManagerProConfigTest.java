/*
 * Runs PhoneManagerProConfig.fetchRemote with no reachable server and checks what its completion
 * step leaves behind. That is the recorded fetch time, no activated config, getters answered from
 * the defaults cache, and state entries copied into preferences. Each test seeds
 * RemoteSettingsProvider's defaults cache first, then waits for the asynchronous fetch by polling
 * the stored fetch time.
 */
package com.telvatro.phoneclean.core.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Looper;

import app.prefs.PrefsStore;
import app.prefs.SharedPreferenceProperty;

import cache.CacheHolder;
import cache.FontLoader;

import com.telvatro.phoneclean.AppInstance;
import com.telvatro.phoneclean.PhoneCleanFinderManagerPro;
import com.telvatro.phoneclean.R;
import com.telvatro.phoneclean.data.ConfigGetter;
import com.telvatro.phoneclean.data.ShadowConfigGetter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

import provider.RemoteSettingsProvider;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowConfigGetter.class,
        instrumentedPackages = "com.telvatro.phoneclean.data")
public class PhoneManagerProConfigTest {

    // No server: the fetch fails and nothing is activated; the completion step records the fetch time and feeds each
    // config from the defaults of res/xml/phone_clean_finder_config.xml, which answer the getters
    @Test
    public void failedFetchRecordsItsTimeAndTheDefaultsAnswer() throws Exception {
        PhoneCleanFinderManagerPro app = AppInstance.attach();
        Map<String, String> defaults = projectDefaults(app);
        RemoteSettingsProvider remote = RemoteSettingsProvider.getInstance();
        // Seeds the defaults cache with the XML entries; the remaining CacheHolder arguments are
        // the default time, an empty array and an empty object.
        remote.defaultsCache.put(new CacheHolder(new JSONObject(defaults), CacheHolder.defaultTime, new JSONArray(), new JSONObject()));
        // The fetch time must reach at least this instant, which separates this run's completion
        // step from any earlier fetch.
        long start = System.currentTimeMillis();
        PhoneManagerProConfig config = PhoneManagerProConfig.instance;
        config.fetchRemote();
        // Waits at most 200 rounds of idling the main looper and sleeping 10 ms, about two seconds
        // in all. A fetch that never completes falls through to the assert below.
        for (int i = 0; i < 200 && ConfigGetter.get().getFirebaseFetchTime() < start; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(ConfigGetter.get().getFirebaseFetchTime() >= start);
        assertNull(remote.activatedCache.holder);
        for (Map.Entry<String, String> entry : defaults.entrySet()) {
            assertEquals(entry.getValue(), config.getString(entry.getKey()));
        }
        // A key with no default falls back to zero, false and an empty string instead of throwing.
        assertEquals(0L, config.getLong("absent"));
        assertFalse(config.getBoolean("absent"));
        assertEquals("", config.getString("absent"));
    }

    // The completion step stores the state entries of the state config (under its hidden key) in the preferences the
    // start opens: an entry with a blank value is skipped, the entries after it are still stored
    @Test
    public void stateEntriesAfterABlankOneAreStored() throws Exception {
        PhoneCleanFinderManagerPro app = AppInstance.attach();
        SharedPreferences prefs = app.getSharedPreferences("state", 0);
        // Points the preference delegates at this file so the test can read back what the
        // completion step writes.
        SharedPreferenceProperty.preferences = prefs;
        // The middle value is only a space, which counts as blank.
        JSONObject state = new JSONObject().put("first", "1").put("blank", " ").put("last", "3");
        Map<String, String> defaults = new HashMap<>();
        // The state config is stored under PrefsStore.DEFAULT's key, the same key the completion
        // step reads.
        defaults.put(PrefsStore.DEFAULT.getKey(), state.toString());
        RemoteSettingsProvider.getInstance().defaultsCache.put(new CacheHolder(new JSONObject(defaults), CacheHolder.defaultTime, new JSONArray(), new JSONObject()));
        long start = System.currentTimeMillis();
        PhoneManagerProConfig.instance.fetchRemote();
        for (int i = 0; i < 200 && ConfigGetter.get().getFirebaseFetchTime() < start; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("1", prefs.getString("first", null));
        assertEquals("3", prefs.getString("last", null));
        assertFalse(prefs.contains("blank"));
        // PrefsStore.DEFAULT also keeps the raw JSON string exactly as it was received.
        assertEquals(state.toString(), PrefsStore.DEFAULT.getJson());
    }

    // The entries as the app's start reads them (PhoneCleanFinderManagerPro.onCreate, which stops earlier at the
    // hidden name of the notification database)
    static Map<String, String> projectDefaults(PhoneCleanFinderManagerPro app) throws Exception {
        Map<String, String> map = new HashMap<>();
        XmlResourceParser xml = app.getResources().getXml(R.xml.phone_clean_finder_config);
        String key = null;
        // Walks the parse events once, remembering a key tag's text and storing the next value
        // tag's text under it. A value before any key lands under null, and a repeated key keeps
        // its last value.
        for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
            if (event == XmlPullParser.START_TAG && FontLoader.keyTag.equals(xml.getName())) {
                // nextText consumes the element up to its end tag, so the loop resumes after that
                // element.
                key = xml.nextText();
            } else if (event == XmlPullParser.START_TAG && FontLoader.valueTag.equals(xml.getName())) {
                map.put(key, xml.nextText());
            }
        }
        return map;
    }
}
