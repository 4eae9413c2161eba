// Stand-in for an ad SDK internal class (not in this source): the cache manager's delayed web view retry; runs nothing.
package com.anythink.expressad.reward.control;

import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.videocommon.config2.CampaignConfig;

import java.util.List;

public class RewardCacheManagerRetry implements Runnable {
    public RewardCacheManagerRetry(RewardCacheManager manager, boolean video, WindVaneWebView pool, Campaign2 offer,
                                   List<Campaign2> list, String unitId, CampaignConfig reward, String requestId) {
    }

    @Override
    public void run() {
    }
}
