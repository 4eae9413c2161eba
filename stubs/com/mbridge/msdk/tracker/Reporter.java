// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.tracker;

public class Reporter {
    public Reporter(com.mbridge.msdk.tracker.network.toolbox.HttpNetworkStack a0, java.lang.String a1, int a2) {
    }
    public Reporter(com.mbridge.msdk.tracker.network.toolbox.ForegroundCallback a0, java.lang.String a1, int a2) {
    }
    public Reporter(com.mbridge.msdk.foundation.same.report.TcpNetworkStack a0, java.lang.String a1, int a2) {
    }
    public Reporter(com.mbridge.msdk.foundation.same.report.TcpReportStack a0, java.lang.String a1, int a2) {
    }
    public Reporter() {
    }
    public <T> T buildBody() {
        return null;
    }
    public <T> T getTarget() {
        return null;
    }
    public <T> T getUrl() {
        return null;
    }
    public <T> T getUserAgent() {
        return null;
    }
}
