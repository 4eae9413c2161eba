package app.tasks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.AbstractMap;

import app.service.ConfigMap;
import app.service.ConfigStore;
import app.taskrunner.Scheduler;

/** SDK steps of the merged task holder: table invalidation skips excluded observers; a failing job is reported, then rethrown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DispatchTaskTest {
    private static final class Excluded implements ConfigMap.ConfigKey, ConfigStore.ExcludedKey {
    }

    @Test
    public void invalidationReachesOnlyObserversNotExcluded() {
        String[][] seen = new String[2][];
        ConfigStore store = new ConfigStore();
        store.configMap = new ConfigMap();
        store.configMap.entries.add(new AbstractMap.SimpleEntry<>(new ConfigMap.ConfigKey() { }, tables -> seen[0] = tables));
        store.configMap.entries.add(new AbstractMap.SimpleEntry<>(new Excluded(), tables -> seen[1] = tables));

        new DispatchTask(store, new String[] {"files"}, 1).run();
        assertArrayEquals(new String[] {"files"}, seen[0]);
        assertNull(seen[1]);
    }

    @Test
    public void failingJobIsReportedThenRethrown() {
        RuntimeException failure = new RuntimeException();
        Exception[] reported = new Exception[1];
        Scheduler.ReportingJob job = e -> reported[0] = e;
        try {
            new DispatchTask((Runnable) () -> { throw failure; }, job, 12).run();
            fail();
        } catch (RuntimeException thrown) {
            assertSame(failure, thrown);
        }
        assertSame(failure, reported[0]);
    }
}
