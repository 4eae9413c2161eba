// Stand-in for the ad SDK's dynamic-template view interface (types from the callers).
package com.mbridge.msdk.dycreator.baseview.inter;

public interface InterBase {
    String getActionDes();

    String getBindDataDes();

    String getEffectDes();

    String getReportDes();

    String getStrategyDes();

    void setDynamicReport(String reportDes, Object bindData);
}
