// Stand-in for the Vungle SDK's analytics client: holds the queues of errors and metrics waiting to be sent.
package com.vungle.ads;

import com.vungle.ads.internal.protos.Sdk;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class AnalyticsClient {
    public static final AnalyticsClient INSTANCE = new AnalyticsClient();
    public static final String TAG = "AnalyticsClient";

    private final BlockingQueue<Sdk.SDKError.Builder> errors = new LinkedBlockingQueue<>();
    private final BlockingQueue<Sdk.SDKMetric.Builder> metrics = new LinkedBlockingQueue<>();

    public final BlockingQueue<Sdk.SDKError.Builder> getErrors$vungle_ads_release() {
        return errors;
    }

    public final BlockingQueue<Sdk.SDKMetric.Builder> getMetrics$vungle_ads_release() {
        return metrics;
    }

    public interface RequestListener {
        void onFailure();

        void onSuccess();
    }
}
