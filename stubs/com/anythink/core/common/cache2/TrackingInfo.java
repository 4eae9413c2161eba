// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class TrackingInfo {
    public TrackingInfo() {
    }
    public TrackingInfo(java.lang.String format, java.lang.Object extra) {
        this.format = format;
    }
    public java.lang.String bidCount;
    public java.lang.String bidResult;
    public java.lang.String eventKey;
    public java.lang.String extraWeight;
    public java.lang.String fallbackBidFlag;
    public java.lang.String format;
    public java.lang.String limitFlag;
    public java.lang.String parallelFlag;
    public java.lang.String placementId;
    public java.lang.String priorityBidFlag;
    public java.lang.String pureBidFlag;
    public java.lang.String reportStrategyId;
    public java.lang.String requestId;
    public java.lang.String status;
    public java.lang.String strategyId;
    public java.lang.String unitRecords;
}
