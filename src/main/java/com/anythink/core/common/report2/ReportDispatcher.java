/*
 * Runs as a singleton batch queue for ConfigInfo report items. sendBatch turns each item into its
 * JSON string, then picks a sender from the AdConfig resolved at send time. With no config, it
 * sends through a BatchRequest of type 0. With ad type 1, it sends through a BatchMessage. With
 * any other ad type, it sends through a BatchRequest of that type.
 */
package com.anythink.core.common.report2;

import android.content.Context;

import app.text.MiscUtils;

import com.anythink.core.common.BufferedBatchQueue;
import com.anythink.core.common.cache2.ConfigInfo;
import com.anythink.core.common.request.BatchRequest;
import com.anythink.core.common.report.BatchMessage;
import com.anythink.core.config.AdConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据上报 dispatcher
 */
public class ReportDispatcher extends BufferedBatchQueue<ConfigInfo> {

    /**
     * This field is volatile so the double-checked locking in getInstance publishes a fully built
     * instance to other threads.
     */
    private static volatile ReportDispatcher INSTANCE;

    private ReportDispatcher(Context context) {
        super(context);
    }

    /**
     * The first caller's context builds the instance. Context arguments passed in later calls are
     * ignored.
     */
    public static ReportDispatcher getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (ReportDispatcher.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ReportDispatcher(context);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public final void sendBatch(List<ConfigInfo> data) {
        List<String> list = new ArrayList<>();
        for (ConfigInfo item : data) {
            // Each item becomes the string form of its toJson result, keeping the batch order.
            Object obj = item.toJson();
            list.add(obj.toString());
        }

        //1. 获取config
        AdConfig adConfig = MiscUtils.resolveSettings(MiscUtils.getConfig());
        // When no config can be resolved, the batch still goes out as a BatchRequest of type 0.
        if (adConfig == null) {
            BatchRequest request = new BatchRequest(context, 0, list);
            request.cancel();
            request.load(0, null);
            return;
        }

        // Ad type 1 sends through a message marked flushed and carrying the config's ad name, not
        // through a BatchRequest.
        if (adConfig.getAdType() == 1) {
            BatchMessage message = new BatchMessage(list);
            message.setResult(1, adConfig.getAdName());
            message.markFlushed();

            message.send(null);
            return;
        }

        BatchRequest request = new BatchRequest(context, adConfig.getAdType(), list);
        request.cancel();
        request.load(0, null);
    }
}
