// Stand-in for the IronSource SDK's ad info: wraps the impression data.
package com.ironsource.mediationsdk.adunit.adapter.utility;

import com.ironsource.mediationsdk.impressionData.ImpressionData;

public class AdInfo {
    private final ImpressionData impressionData;

    public AdInfo(ImpressionData impressionData) {
        this.impressionData = impressionData;
    }

    @Override
    public String toString() {
        return String.valueOf(impressionData);
    }
}
