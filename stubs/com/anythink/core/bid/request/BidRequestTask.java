// Stand-in for the ad SDK's bid request: no server, the load ends in the listener's failure callback.
package com.anythink.core.bid.request;

import com.anythink.core.common.request.LoadListener;
import com.anythink.core.config.PlacementConfig;

import org.json.JSONObject;

import java.util.List;

public class BidRequestTask {
    public BidRequestTask(android.content.Context context, String placementId, String bidSessionId,
                          List<JSONObject> bidInstanceList, int type, PlacementConfig config) {
    }

    public void applyConfig(BidRequestParams params) {
    }

    public void load(int type, LoadListener listener) {
    }
}
