/*
 * Holds one ad request outcome to report later and, when run, sends it as a ConfigInfo through
 * EventReporter.reportEvent. All fields are set in the constructor and never change. run copies
 * request info, the timestamp, flags, the extra message and the adapter's network info map as JSON
 * into string slots.
 */
package com.anythink.core.common.report2;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.common.cache2.AdRequestInfo2;
import com.anythink.core.common.cache2.ConfigInfo;

import java.util.Map;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public final class ReportInfoTask implements Runnable {

    public final AdRequestInfo2 adInfo;
    public final int reportType;
    public final long timestamp;
    public final boolean enabled;
    public final String extraMessage;
    public final ATBaseAdAdapter adapter;
    public final boolean isBidding;

    public ReportInfoTask(AdRequestInfo2 adInfo, long timestamp, boolean enabled, String extraMessage, ATBaseAdAdapter adapter, boolean isBidding) {
        this.adInfo = adInfo;
        // The constructor fixes reportType at 1, and run writes it to stringP.
        this.reportType = 1;
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.extraMessage = extraMessage;
        this.adapter = adapter;
        this.isBidding = isBidding;
    }

    @Override
    public final void run() {
        // adInfo is dereferenced without a null check, so it must be non-null when the task runs.
        ConfigInfo ConfigInfo = new ConfigInfo(adInfo.getPlacementId(), ReflectHelper.decodeString(""));

        ConfigInfo.stringA = ReflectHelper.decodeString("");
        ConfigInfo.stringK = String.valueOf(adInfo.getLoadIndex());
        ConfigInfo.stringB = adInfo.getUnitId();
        ConfigInfo.stringD = adInfo.getTrackingId();
        ConfigInfo.stringL = String.valueOf(adInfo.getResultCode());
        ConfigInfo.stringG = String.valueOf(adInfo.getRetryValue());
        ConfigInfo.stringM = adInfo.getSceneName();
        ConfigInfo.stringN = String.valueOf(adInfo.getSortIndex());
        ConfigInfo.stringO = String.valueOf(adInfo.getPriorityValue());
        ConfigInfo.stringP = String.valueOf(reportType);
        ConfigInfo.stringQ = String.valueOf(timestamp);
        // enabled becomes one of two decoded constant strings.
        ConfigInfo.stringR = enabled ? ReflectHelper.decodeString("") : ReflectHelper.decodeString("");
        ConfigInfo.stringS = extraMessage;
        // networkData stays empty when the adapter is null, when its map is null, or when JSON
        // conversion throws.
        String networkData = "";
        if (adapter != null) {
            Map<String, Object> map = adapter.getNetworkInfoMap();
            if (map != null) {
                try {
                    networkData = new JSONObject(map).toString();
                } catch (Throwable t) {
                    // ignore
                }
            }
        }
        ConfigInfo.stringT = networkData;
        // isBidding is encoded the same way as enabled, as one of two decoded strings.
        ConfigInfo.stringU = isBidding ? ReflectHelper.decodeString("") : ReflectHelper.decodeString("");

        EventReporter.reportEvent(ConfigInfo);
    }
}
