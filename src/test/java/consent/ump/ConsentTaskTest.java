/*
 * Checks, under Robolectric, the order in which a consent task reports results to its client once
 * consent info has updated.
 */
package consent.ump;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.telvatro.phoneclean.core.ump.UMPClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConsentTaskTest {

    // Updated consent info goes on to the form; its dismissal ends the request with ads allowed
    @Test
    public void infoUpdateRunsTheFormAndEndsReady() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UMPClient client = new UMPClient();
        List<Object> steps = new ArrayList<>();
        // The callback records each result followed by its done flag, so the list keeps the exact
        // order of the calls.
        client.setResultCallback((result, done, error) -> {
            steps.add(result);
            steps.add(done);
            return Unit.INSTANCE;
        });
        // The success handler is called directly, so no real consent info request is made; the
        // task then reports REQUESTING, not done, before READY, done.
        new ConsentTask(client, activity, 0).onConsentInfoUpdateSuccess();
        assertEquals(Arrays.asList(UMPClient.Result.REQUESTING, false, UMPClient.Result.READY, true), steps);
    }
}
