package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.applovin.impl.MZMHnMEr6rnBMxvxMMtx6N_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashSet;

import components.ProviderSet;
import inject.Provider;
import reporting.ReportSender;

/** SDK fragments joined through the merged holders: the report send's completion and the lazy provider set. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DispatchRunnableTest {
    @Test
    public void failedReportSendFailsTheTask() {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        Exception failure = new IllegalStateException();
        new MZMHnMEr6rnBMxvxMMtx6N_2(new ReportSender(), source, null, 0).onComplete(failure);
        assertSame(failure, source.getTask().getException());
    }

    @Test
    public void providerWaitsUntilTheSetIsReadThenAddsItsValue() {
        ProviderSet set = new ProviderSet();
        Provider<String> provider = () -> "value";
        new DispatchRunnable(set, provider, 16).run();
        assertTrue(set.providers.contains(provider));

        set.values = new HashSet<>();
        new DispatchRunnable(set, provider, 16).run();
        assertEquals(1, set.values.size());
        assertTrue(set.values.contains("value"));
    }
}
