// Stand-in for the IronSource SDK's background device data task: collects nothing.
package tasks;

import android.content.Context;

public final class AnalyticsApi implements Runnable {
    public AnalyticsApi(com.ironsource.environment.c.a store, Context context) {
    }

    @Override
    public void run() {
    }
}
