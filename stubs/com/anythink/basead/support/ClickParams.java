// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.support;

public class ClickParams {
    public String requestId;
    public String clickSetting;
    public boolean allowWarn;
    public ClickInfo clickInfo;

    public ClickParams(String requestId, String placementId, String clickSetting) {
        this.requestId = requestId;
        this.clickSetting = clickSetting;
    }
}
