/*
 * Listener for one upload of a batch of SDK metrics. On either outcome it logs the batch size. On
 * failure it also appends every entry back onto the shared AnalyticsClient metrics queue, so a
 * later flush can send them again.
 */
package com.vungle.ads;

import app.strings.ReflectHelper;

import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.util.Logger;

import java.util.concurrent.BlockingQueue;

public final class AnalyticsClient$flushMetrics$1 implements AnalyticsClient.RequestListener {
    /**
     * This is the batch carried by this request. It is only read here, for its size and for
     * requeuing.
     */
    public final BlockingQueue<Sdk.SDKMetric.Builder> $currentSendingMetrics;

    public AnalyticsClient$flushMetrics$1(BlockingQueue<Sdk.SDKMetric.Builder> blockingQueue) {
        this.$currentSendingMetrics = blockingQueue;
    }

    @Override
    public void onFailure() {
        Logger.Companion companion = Logger.Companion;
        String tag = AnalyticsClient.TAG;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(ReflectHelper.decodeString(""));
        stringBuilder.append(this.$currentSendingMetrics.size());
        stringBuilder.append(ReflectHelper.decodeString(""));
        companion.d(tag, stringBuilder.toString());
        // Without this step a failed upload would drop these metrics for good.
        AnalyticsClient.INSTANCE.getMetrics$vungle_ads_release().addAll(this.$currentSendingMetrics);
    }

    @Override
    public void onSuccess() {
        Logger.Companion companion = Logger.Companion;
        String tag = AnalyticsClient.TAG;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(ReflectHelper.decodeString(""));
        stringBuilder.append(this.$currentSendingMetrics.size());
        stringBuilder.append(ReflectHelper.decodeString(""));
        // On success the batch is not requeued, so it is simply discarded.
        companion.d(tag, stringBuilder.toString());
    }
}
