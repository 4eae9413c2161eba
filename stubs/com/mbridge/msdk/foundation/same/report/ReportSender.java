// Stand-in for the ad SDK's resource-download reporter (types from the callers); there is no report server.
package com.mbridge.msdk.foundation.same.report;

import android.content.Context;

public final class ReportSender {
    private ReportSender() {
    }

    public static void report(Context context, String url, String campaignId, int result, String message) {
    }
}
