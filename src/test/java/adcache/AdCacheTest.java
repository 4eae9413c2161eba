package adcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adconfig.AdConfig;
import adpool.AdPool;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdCacheTest {

    private static AdConfig slot(int id) {
        AdConfig config = new AdConfig();
        config.slotId = id;
        return config;
    }

    // A scene's pick takes the first slot of the rolled group and keeps the group for fallbacks;
    // each fallback drops the slot that failed and takes the next, until none is left
    @Test
    public void pickThenFallBackThroughTheGroup() {
        AdConfig first = slot(1);
        AdConfig second = slot(2);
        AdPool pool = new AdPool();
        pool.weights.add(100);
        pool.groups.add(new ArrayList<>(Arrays.asList(first, second)));
        AdConfig.current.pools.put("scene_pick", pool);

        AdCache cache = AdCache.instance;
        assertSame(first, cache.pickAd(false, "scene_pick"));
        assertSame(second, cache.pickAd(true, "scene_pick"));
        assertNull(cache.pickAd(true, "scene_pick"));
        assertEquals(2, pool.groups.get(0).size());
    }

    // A shown or broken ad leaves its slot's queue
    @Test
    public void clearSlotDropsTheHeadOfTheQueue() {
        List<Object> queue = new ArrayList<>(Arrays.asList("shown", "next"));
        AdCache.instance.slotQueues.put(7, queue);
        AdCache.instance.clearSlot(7);
        assertEquals(Arrays.asList("next"), queue);
    }
}
