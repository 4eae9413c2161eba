/*
 * A Runnable that builds a fresh WindVaneWebView for a campaign's reward template and starts
 * loading the locally cached copy of that template. It copies its constructor fields and the
 * manager's preload mode into locals, and marks list items that CampaignStore already holds for
 * the unit as ready. It then wires a JsSignalHandler carrying unit, placement, config and bidding
 * settings, and attaches a SignalWebViewClient that gets the source view, template URL, holder and
 * request id. Any exception during setup is caught and only its message is read.
 */
package com.anythink.expressad.reward.control;

import com.anythink.core.common.config.SdkCore;
import com.anythink.expressad.ExpressConstants;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.video.signal.handler.JsSignalHandler;
import com.anythink.expressad.videocommon.VideoUtils;
import com.anythink.expressad.videocommon.cache.CampaignStore;
import com.anythink.expressad.videocommon.cache.ResourceCache;
import com.anythink.expressad.videocommon.config2.CampaignConfig;

import java.util.List;

final class LoadWebViewTask implements Runnable {
    public final boolean isBidding;

    public final WindVaneWebView sourceView;

    public final Campaign2 campaign;

    public final List campaigns;

    public final String unitId;

    public final CampaignConfig campaignConfig;

    public final RewardCacheManager manager;

    public final String placementId;

    public LoadWebViewTask(RewardCacheManager rewardCacheManager, boolean bidding, WindVaneWebView windVaneWebView, Campaign2 camgain, List list, String adUnitId, CampaignConfig campaignConfig, String adPlacementId) {
        this.manager = rewardCacheManager;
        this.isBidding = bidding;
        this.sourceView = windVaneWebView;
        this.campaign = camgain;
        this.campaigns = list;
        this.unitId = adUnitId;
        this.campaignConfig = campaignConfig;
        this.placementId = adPlacementId;
    }

    @Override
    public final void run() {
        JsSignalHandler jsSignalHandler;
        String requestId;
        boolean bidding = this.isBidding;
        WindVaneWebView originView = this.sourceView;
        // Both URLs come from the reward template: templateUrl is handed to the web view client,
        // while localUrl, the ResourceCache copy, is what actually loads.
        String templateUrl = this.campaign.getRewardTemplate().getUrl();
        Campaign2 camgain = this.campaign;
        List<Campaign2> list = this.campaigns;
        String localUrl = ResourceCache.getInstance().getResourceUrl(this.campaign.getRewardTemplate().getUrl());
        String adUnitId = this.unitId;
        CampaignConfig config = this.campaignConfig;
        String adPlacementId = this.placementId;
        // Preload mode is read when the task runs, not when it is created.
        boolean preloadMode = RewardCacheManager.isPreloadMode(this.manager);
        try {
            VideoUtils.WebViewHolder holder = new VideoUtils.WebViewHolder();
            WindVaneWebView webView = new WindVaneWebView(SdkCore.getInstance().getAppContext());
            if (camgain != null) {
                webView.setLocalRequestId(Campaign2.generateLocalRequestId());
            }
            webView.setTempTypeForMetrics(2);
            holder.setWebView(webView);
            // Without a campaign list, the handler gets only the single campaign, and the request
            // id falls back to that campaign's id, or to an empty string when the campaign is
            // null.
            if (list == null || list.size() <= 0) {
                jsSignalHandler = new JsSignalHandler(null, camgain);
                requestId = camgain != null ? camgain.getRequestId() : "";
            } else {
                // An item matches a cached campaign when both its campaign id and its request id
                // are equal, and it is then marked ready in place. Example: list [A/r1, B/r1] with
                // cache [B/r1] marks only B.
                List<Campaign2> cachedCampaigns = CampaignStore.getInstance().getCampaigns(adUnitId);
                if (cachedCampaigns != null && cachedCampaigns.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        Campaign2 item = list.get(i);
                        for (Campaign2 cached : cachedCampaigns) {
                            if (cached.getCampaignId().equals(item.getCampaignId()) && cached.getRequestId().equals(item.getRequestId())) {
                                item.markReady();
                                list.set(i, item);
                            }
                        }
                    }
                }
                jsSignalHandler = new JsSignalHandler(null, camgain, list);
                // With a list, the request id comes from its first element, which the size check
                // guarantees exists.
                requestId = list.get(0).getRequestId();
            }
            jsSignalHandler.setType(0);
            jsSignalHandler.setUnitId(adUnitId);
            jsSignalHandler.setPlacementId(adPlacementId);
            jsSignalHandler.setCampaignConfig(config);
            jsSignalHandler.setBidding(bidding);
            // The request id reaches the client through its constructor and reaches the view
            // through setRid after loading has started.
            webView.setWebViewListener(new RewardCacheManager.SignalWebViewClient(adPlacementId, originView, templateUrl, adUnitId, holder, camgain, preloadMode, requestId));
            webView.setObject(jsSignalHandler);
            webView.loadUrl(localUrl);
            webView.setRid(requestId);
        } catch (Exception e) {
            // The caught exception is inspected only when ExpressConstants.enableFeature is on,
            // and even then its message is only read.
            if (ExpressConstants.enableFeature) {
                e.getLocalizedMessage();
            }
        }
    }
}
