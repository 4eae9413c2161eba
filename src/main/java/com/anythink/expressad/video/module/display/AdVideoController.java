/*
 * Holds one ad campaign with its placement, loader, config and event listener, and turns playback
 * milestones into reporting and loading calls. The constructor decides validity: a non-rewarded
 * controller needs a non-null campaign, a non-blank placement id, a video loader and a listener,
 * while a rewarded one skips the loader check. Several report methods return early when the
 * controller is not valid. Private flags let the show, impression and tracking reports fire at
 * most once per instance. Events received through onVideoEvent go first to the inherited default
 * handler and then to the supplied listener.
 */
package com.anythink.expressad.video.module.display;

import android.text.TextUtils;

import com.anythink.core.common.config.SdkCore;
import com.anythink.expressad.foundation.common.constants.CampaignReporter;
import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.foundation.model.TrackRecord;
import com.anythink.expressad.foundation.util.DeviceInfo2;
import com.anythink.expressad.foundation.util.TextCheckUtils;
import com.anythink.expressad.loader2.AdLoader2;
import com.anythink.expressad.cache.PreloadManager;
import com.anythink.expressad.video.module.listener.VideoEventListener;
import com.anythink.expressad.video.module.tracking.TrackUrlSender;
import com.anythink.expressad.videocommon.cache.VideoLoader;
import com.anythink.expressad.videocommon.config.ConfigItem;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public class AdVideoController
extends DefaultVideoListener {
    public Campaign2 campaign;
    public String unitId;
    public String placementId;
    public VideoLoader showCallback;
    public ConfigItem playerConfig;
    public VideoEventListener listener;
    public int sourceType;
    public boolean rewarded;
    public List<Campaign2> campaignList;
    public boolean valid;
    /**
     * Set once an impression has been sent, or only marked for a deferred rewarded campaign; after
     * that, later impression reports are blocked.
     */
    private boolean impressionReported;
    /**
     * Set on the first sendTrackingUrls call even when that call then sends nothing, so later
     * calls never retry.
     */
    private boolean trackingSent;
    /**
     * Guards reportVideoShow so the show report fires once; it is set only after a non-empty show
     * URL is found.
     */
    private boolean renderReported;
    /**
     * JSON key that restoreCampaignFromJson reads to pick an entry of campaignList by index.
     */
    private static final String KEY_INDEX = StringDecoder.decodeString("");
    /**
     * Action codes that reportPlayEvent and appendUrlParam accept; any other value is ignored
     * there.
     */
    public static final int ACTION_PLAY = 1;
    public static final int ACTION_CLOSE = 2;

    /**
     * Defaults are assigned first, so an instance that fails both checks stays invalid, with a
     * do-nothing DefaultVideoListener, sourceType 1 and null campaign fields; callers must test
     * valid before relying on the other fields.
     */
    public AdVideoController(Campaign2 campaign, VideoLoader videoCallback, ConfigItem configItem, String unitId, String placementId, VideoEventListener listener, int sourceType, boolean rewarded) {
        this.rewarded = false;
        this.impressionReported = false;
        this.trackingSent = false;
        this.renderReported = false;
        this.listener = new DefaultVideoListener();
        this.sourceType = 1;
        // The non-rewarded path requires all four of campaign, placement id, loader and listener;
        // unitId and configItem may still be null.
        if (!rewarded && campaign != null && TextCheckUtils.isNotBlank(placementId) && videoCallback != null && listener != null) {
            this.campaign = campaign;
            this.unitId = unitId;
            this.placementId = placementId;
            this.showCallback = videoCallback;
            this.playerConfig = configItem;
            this.listener = listener;
            this.valid = true;
            this.sourceType = sourceType;
            this.rewarded = false;
            return;
        }
        // Rewarded mode does not require a video loader
        if (rewarded && campaign != null && TextCheckUtils.isNotBlank(placementId) && listener != null) {
            this.campaign = campaign;
            this.unitId = unitId;
            this.placementId = placementId;
            this.showCallback = videoCallback;
            this.playerConfig = configItem;
            this.listener = listener;
            this.valid = true;
            this.sourceType = sourceType;
            // If rewarded is true but any check fails, nothing is copied, so the rewarded field
            // stays false.
            this.rewarded = true;
        }
    }

    @Override
    public void onVideoEvent(int eventCode, Object data) {
        // The inherited handler runs first, then the event is forwarded unchanged to the listener
        // chosen in the constructor, which is never null.
        super.onVideoEvent(eventCode, data);
        this.listener.onVideoEvent(eventCode, data);
    }

    /**
     * Reports the campaign only when the static CampaignReporter.reportedCampaigns field is
     * non-null and the campaign has a request id; reportVideoShow calls it last.
     */
    private void reportCachedPlay() {
        if (this.valid && CampaignReporter.reportedCampaigns != null && !TextUtils.isEmpty(this.campaign.getRequestId())) {
            CampaignReporter.report(this.placementId, this.campaign, StringDecoder.decodeString(""));
        }
    }

    public final void reportVideoShow() {
        try {
            // renderReported is set before any loading or reporting work, so if a later step
            // throws, the show still counts as done and is not retried.
            if (!this.valid || this.renderReported) return;
            if (TextUtils.isEmpty(this.campaign.getShowUrl())) {
                return;
            }
            this.renderReported = true;
            this.campaign.markShown();
            String campaignIdPerSource = this.campaign.getShowUrl();
            // The key joins the show URL, the report parameter and sourceType, so the same URL
            // shown under two source types yields two different keys.
            String cacheKey = this.campaign.getLinkType() == 1 ? campaignIdPerSource + StringDecoder.decodeString("") + this.campaign.getReportParam() + StringDecoder.decodeString("") + this.sourceType : campaignIdPerSource + StringDecoder.decodeString("") + this.campaign.getReportParam() + StringDecoder.decodeString("") + this.sourceType;
            // Show reports always pass the reward preload type, whatever the rewarded flag says.
            AdLoader2.loadAdWithOptions(SdkCore.getInstance().getAppContext(), this.campaign, this.placementId, cacheKey, false, true, PreloadManager.TYPE_REWARD);
            TrackUrlSender.reportShow(SdkCore.getInstance().getAppContext(), this.campaign);
            this.reportCachedPlay();
            return;
        }
        catch (Throwable throwable) {
            throwable.getMessage();
        }
    }

    /**
     * Guards run in this order: the deferred rewarded case, then validity and a non-empty
     * impression URL, then the static impressionTimes map existing, then the URL being absent from
     * it, then the per-instance flag.
     */
    public final void reportImpression() {
        try {
            // Deferred impressions in rewarded mode are only marked, not sent
            if (this.campaign != null && this.campaign.isDeferredReport() && this.rewarded && !this.campaign.isReportAllowed()) {
                this.impressionReported = true;
                return;
            }
            if (!this.valid || TextUtils.isEmpty(this.campaign.getImpressionUrl())) return;
            if (CampaignReporter.impressionTimes == null) return;
            // impressionTimes is keyed by URL, so controllers that share an impression URL report
            // it only once while the map holds that entry.
            if (CampaignReporter.impressionTimes.containsKey(this.campaign.getImpressionUrl())) return;
            if (this.impressionReported) {
                return;
            }
            // The timestamp is recorded before the load call, so an exception during the load
            // still leaves the URL marked as sent.
            CampaignReporter.impressionTimes.put(this.campaign.getImpressionUrl(), System.currentTimeMillis());
            String campaignIdPerSource = this.campaign.getImpressionUrl();

            String cacheKey = this.campaign.getLinkType() == 1 ? campaignIdPerSource + StringDecoder.decodeString("") + this.campaign.getReportParam() + StringDecoder.decodeString("") + this.sourceType : campaignIdPerSource + StringDecoder.decodeString("") + this.campaign.getReportParam() + StringDecoder.decodeString("") + this.sourceType;
            // Rewarded impressions use the banner preload type and are sent only when reporting is
            // allowed; otherwise the URL is still recorded and the flag set, but nothing is sent.
            if (this.rewarded) {
                if (this.campaign.isReportAllowed()) {
                    AdLoader2.loadAdWithOptions(SdkCore.getInstance().getAppContext(), this.campaign, this.placementId, cacheKey, false, true, PreloadManager.TYPE_BANNER);
                }
            } else {
                AdLoader2.loadAd(SdkCore.getInstance().getAppContext(), this.campaign, this.placementId, cacheKey, true);
            }
            this.impressionReported = true;
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Does not check valid, so it also works on an invalid controller that was given a campaign
     * through setCampaign.
     */
    public final void reportPlayEvent(int actionType) {
        if (this.campaign != null && (actionType == 1 || actionType == 2)) {
            TrackUrlSender.reportPlayAction(SdkCore.getInstance().getAppContext(), this.campaign, actionType, this.sourceType);
        }
    }

    public final void setCampaign(Campaign2 campaign) {
        this.campaign = campaign;
    }

    /**
     * Swaps in campaignList[index] when the JSON holds KEY_INDEX, and needs a current campaign
     * plus a non-empty list from setCampaignList. For example, with a three-entry list, index 1
     * selects the second campaign, while index 3 throws IndexOutOfBoundsException to the caller.
     */
    public final void restoreCampaignFromJson(String json) {
        if (this.campaign == null) {
            return;
        }
        if (this.campaignList == null) {
            return;
        }
        if (this.campaignList.size() == 0) {
            return;
        }
        try {
            // Malformed JSON lands in the catch block, and a missing key falls through; in both
            // cases the campaign stays unchanged.
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has(KEY_INDEX)) {
                int index = jsonObject.getInt(KEY_INDEX);
                this.campaign = this.campaignList.get(index);
            }
            return;
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void setCampaignList(List<Campaign2> list) {
        this.campaignList = list;
    }

    /**
     * Marks playback as completed on the loader; a rewarded controller built without a loader
     * skips this.
     */
    public final void notifyVideoFinished() {
        if (this.showCallback != null) {
            this.showCallback.setPlayCompleted(true);
        }
    }

    /**
     * Builds a play-end TrackRecord from the campaign's request, campaign and creative ids, the
     * placement and the current network type, tagged bid or normal by isBidCampaign.
     */
    public final void reportPlayEnd() {
        if (!this.valid || this.campaign == null) {
            return;
        }
        SdkCore.getInstance().getAppContext();
        int networkType = DeviceInfo2.getNetworkType();
        new TrackRecord(StringDecoder.decodeString(""), this.campaign.getRequestId(), this.campaign.getCampaignId(), this.campaign.getCreativeId(), this.placementId, networkType).setBidType(this.campaign.isBidCampaign() ? TrackRecord.TYPE_BID : TrackRecord.TYPE_NORMAL);
    }

    /**
     * Unlike reportPlayEnd, this does not require valid, and the record also carries the error
     * code and message.
     */
    public final void reportPlayError(int code, String message) {
        if (this.campaign != null) {
            SdkCore.getInstance().getAppContext();
            int networkType = DeviceInfo2.getNetworkType();
            new TrackRecord(StringDecoder.decodeString(""), this.campaign.getRequestId(), this.campaign.getCampaignId(), this.campaign.getCreativeId(), this.placementId, networkType, code, message);
        }
    }

    /**
     * Acts only on a non-empty click URL and n of 1 or 2, then writes the result back to the
     * campaign.
     */
    public final void appendUrlParam(int n) {
        if (this.campaign != null) {
            String clickUrl = this.campaign.getClickUrl();
            if (!TextUtils.isEmpty(clickUrl) && (n == 1 || n == 2)) {
                // If the URL contains this fixed substring, n chooses which of two in-place
                // replacements is tried; otherwise the else branch appends n.
                if (clickUrl.contains(StringDecoder.decodeString(""))) {
                    if (n == 2) {
                        if (clickUrl.contains(StringDecoder.decodeString(""))) {
                            clickUrl = clickUrl.replace(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
                        }
                    } else if (clickUrl.contains(StringDecoder.decodeString(""))) {
                        clickUrl = clickUrl.replace(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
                    }
                } else {
                    StringBuilder sb = new StringBuilder(clickUrl);
                    // Picks one of two fixed prefixes, depending on whether the URL already
                    // contains another substring, and then appends n as a digit.
                    if (clickUrl.contains(StringDecoder.decodeString(""))) {
                        sb.append(StringDecoder.decodeString(""));
                        sb.append(n);
                    } else {
                        sb.append(StringDecoder.decodeString(""));
                        sb.append(n);
                    }
                    clickUrl = sb.toString();
                }
                // The URL is written back even when no replacement matched, which leaves it
                // unchanged in that case.
                this.campaign.setClickUrl(clickUrl);
            }
        }
    }

    /**
     * Loads the tracking info's report URL under the campaign's own report unit id rather than
     * this controller's placement id; it returns quietly if the campaign, the unit id, the
     * tracking info or the URL is missing.
     */
    public final void openLandingPage() {
        if (this.campaign == null || TextUtils.isEmpty(this.campaign.getReportUnitId()) || this.campaign.getTrackingInfo() == null) {
            return;
        }
        if (this.campaign.getTrackingInfo().getReportUrl() == null) {
            return;
        }
        AdLoader2.loadAd(SdkCore.getInstance().getAppContext(), this.campaign, this.campaign.getReportUnitId(), this.campaign.getTrackingInfo().getReportUrl(), false);
    }

    public final void sendTrackingUrls() {
        try {
            List<String> list;
            if (!this.valid || this.trackingSent || this.campaign == null) {
                return;
            }
            // The flag is set before the rewarded checks, so a rewarded controller uses up its
            // single attempt without sending anything.
            this.trackingSent = true;
            if (this.campaign.isDeferredReport() && this.rewarded && !this.campaign.isReportAllowed()) {
                return;
            }
            // Only non-rewarded controllers go on to load each tracking URL in list order under
            // the controller's placement id.
            if (this.rewarded) return;
            if ((list = this.campaign.getTrackingUrls()) == null) return;
            if (list.size() <= 0) return;
            for (String clickUrl : list) {
                AdLoader2.loadAd(SdkCore.getInstance().getAppContext(), this.campaign, this.placementId, clickUrl, true);
            }
            return;
        }
        catch (Throwable throwable) {
            throwable.getMessage();
        }
    }
}
