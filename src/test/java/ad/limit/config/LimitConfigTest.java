/*
 * Checks how LimitConfig turns a JSON map of per-network caps into limitsByKey, and when it
 * declines to read a config. One test parses two networks, checks three caps, then clears the map
 * and parses the identical text again. The other parses a good config and then one that has only
 * daily_show, and expects the first config to stay in force.
 */
package ad.limit.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.telvatro.phoneclean.core.ad.impl.limit.platform.data.LimitType;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LimitConfigTest {

    private static final String JSON = "{\"admob\":{\"daily_show\":20,\"hourly_show\":5,\"daily_click\":3,\"hourly_click\":1},"
            + "\"pangle\":{\"daily_show\":10,\"hourly_show\":2,\"daily_click\":2,\"hourly_click\":1}}";

    @Test
    public void readsTheCapsOfEachNetworkOnce() {
        LimitConfig config = new LimitConfig();
        config.parse(JSON);
        Map<LimitType, Integer> admob = config.limitsByKey.get("admob");
        assertEquals(Integer.valueOf(20), admob.get(LimitType.DAILY_SHOW));
        assertEquals(Integer.valueOf(1), admob.get(LimitType.HOURLY_CLICK));
        assertEquals(Integer.valueOf(2), config.limitsByKey.get("pangle").get(LimitType.HOURLY_SHOW));

        // The map is cleared but lastJson is kept, so an empty map after the second parse shows
        // that identical text is skipped.
        config.limitsByKey.clear();
        config.parse(JSON);
        assertEquals("the same config is not read again", 0, config.limitsByKey.size());
    }

    @Test
    public void keepsTheLastGoodConfigWhenACapIsMissing() {
        LimitConfig config = new LimitConfig();
        config.parse(JSON);
        config.parse("{\"admob\":{\"daily_show\":1}}");
        // assertSame checks that the stored string is the first JSON object itself, not just an
        // equal string.
        assertSame(JSON, config.lastJson);
        assertEquals(Integer.valueOf(20), config.limitsByKey.get("admob").get(LimitType.DAILY_SHOW));
    }
}
