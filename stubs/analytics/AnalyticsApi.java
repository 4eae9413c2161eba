// Stand-in for the IronSource SDK's ad unit event reporter and event formatter base (events go to its dispatcher) and the analytics API the crash reporters name (exceptions not kept).
package analytics;

import com.ironsource.mediationsdk.adunit.b.b;
import com.ironsource.mediationsdk.adunit.b.d;

import java.util.Map;

public abstract class AnalyticsApi {
    protected final d dispatcher;

    public AnalyticsApi(d dispatcher) {
        this.dispatcher = dispatcher;
    }

    // An event formatter of the given kind: it has no dispatcher.
    protected AnalyticsApi(int kind) {
        this.dispatcher = null;
    }

    // The Facebook crash handler's exception analysis: nothing is analysed here.
    public static void logException(Throwable throwable) {
    }

    protected void sendEvent(b event, Map<String, Object> data) {
        if (dispatcher != null) {
            dispatcher.dispatch(event, data, System.currentTimeMillis());
        }
    }

    public interface EventListener {
        void onBundleReceived(int id, android.os.Bundle extras);
    }
}
