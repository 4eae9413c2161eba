// Stand-in for an obfuscated class of the Pangle SDK's VAST model (an icon/companion ad of a video): made from its parsed values.
package com.bytedance.sdk.openadsdk.core.Hv;

import java.util.List;

public class rMN_2 {
    public rMN_2(int width, int height, int startTime, int endTime, String value,
            com.bytedance.sdk.openadsdk.core.Hv.eQG.cfe.rMN kind, com.bytedance.sdk.openadsdk.core.Hv.eQG.cfe.cfe_2 mode,
            List<com.bytedance.sdk.openadsdk.core.Hv.rMN.eQG> trackers, List<com.bytedance.sdk.openadsdk.core.Hv.rMN.eQG> clicks,
            String videoUrl) {
    }

    public String ymc() {
        return null;
    }
}
