/*
 * Sends tracking pings for a campaign's native video events: buffer start, restart, buffer time,
 * play progress, completion, click, score and mute. It also sends reward callbacks, ad url lists
 * and keyed tracking maps. Most methods read a url array from the campaign's native video tracking
 * object, may log an event through the ReportCacheManager singleton, and pass the urls to
 * ClickController.sendTracking. The static sentCampaignIds map is the only state kept across
 * calls: sendScore fills it so each campaign id pings its score urls once per campaign unit id.
 * Progress and keyed trackings are removed once sent, so later calls don't fire them again.
 */
package com.mbridge.msdk.video.module.report;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.click.ClickController;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.net.callback2.RequestParams;
import com.mbridge.msdk.foundation.same.report.cache.ReportCacheManager;
import com.mbridge.msdk.foundation.same.report.cache.ReportParams2;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.tools.CodecUtil;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.videocommon.config.UnitConfig;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.strings.ReflectHelper;

public final class NativeVideoTracker {
    
    /**
     * campaignUnitId -> 已上报score的campaign id
     */
    public static HashMap<String, ArrayList<String>> sentCampaignIds = new HashMap<>();


    /**
     * Removes the map entry whose key equals the given string, together with that key's whole list
     * of recorded ids; a later sendScore for a unit id cleared this way pings its score urls
     * again.
     */
    public static void removeSentCampaignId(String campaignId) {
        sentCampaignIds.remove(campaignId);
    }
    /**
     * 素材开始缓冲上报
     */
    public static void sendBufingStart(Context context, CampaignEx campaign){
        /************** NewReport ************/
        if (campaign != null && campaign.getNativeVideoTracking() != null
                && campaign.getNativeVideoTracking().getBufferStartUrls() != null) {
            // The cache report is logged before the pings, and only when the buffer-start url
            // array exists; with a null campaign or tracking object the method does nothing.
            ReportCacheManager.getInstance().report(ReflectHelper.decodeString(""), campaign);
            String[] urls = campaign.getNativeVideoTracking().getBufferStartUrls();
            // Of the array-based calls in this class, only the buffer-time and progress pings pass
            // true as the last flag; every other one passes false, false as here.
            ClickController.sendTracking(context, campaign, campaign
                    .getCampaignUnitId(), urls, false, false);
        }
    }

    /**
     * 素材缓冲上报、原生视频重新开始播放上报
     */
    public static void sendreStart(Context context, CampaignEx campaign){
        /************** NewReport ************/
        if (campaign != null && campaign.getNativeVideoTracking() != null
                && campaign.getNativeVideoTracking().getRestartUrls() != null) {
            // Same guard and order as sendBufingStart, but driven by the restart url array.
            ReportCacheManager.getInstance().report(ReflectHelper.decodeString(""), campaign);
            String[] urls = campaign.getNativeVideoTracking().getRestartUrls();
            ClickController.sendTracking(context, campaign, campaign
                    .getCampaignUnitId(), urls, false, false);
        }
    }

    /**
     * 素材缓冲时间上报
     * @param time
     */
    public static void sendbufferTime(final Context context,final CampaignEx campaign,final int time, final int type){
        try {
            // A null campaign or tracking object throws here, the Throwable catch below swallows
            // it, and nothing is sent.
            String[] urls = campaign.getNativeVideoTracking().getBufferTimeUrls();

            if (campaign.getNativeVideoTracking() != null && urls != null) {
                List<String> urlList = new ArrayList<>();
                // Each url gets the same suffix: the time, wrapped in a one-field JSON object,
                // encoded with CodecUtil, URL-encoded and appended after a separator; if either
                // encoding yields an empty string that part is skipped and only the cbt and type
                // suffixes follow.
                for (String utl : urls) {
                    JSONObject obj = new JSONObject();
                    obj.put(ReflectHelper.decodeString(""), time);
                    String string = obj.toString();
                    if (!TextUtils.isEmpty(string)) {
                        String b = CodecUtil.encode(string);
                        if (!TextUtils.isEmpty(b)) {
                            String encodeString = URLEncoder.encode(b);
                            utl = utl + ReflectHelper.decodeString("") + encodeString;
                        }
                    }
                    // Appends the campaign's cbt value and then the caller's type, each after its
                    // own separator.
                    if (campaign.getSpareOfferFlag() == 1) {
                        /** 效果打点 **/
                        utl += ReflectHelper.decodeString("") + campaign.getCbt();
                        utl +=  ReflectHelper.decodeString("") + type;
                    } else {
                        utl += ReflectHelper.decodeString("") + campaign.getCbt();
                        utl += ReflectHelper.decodeString("") + type;
                    }
                    urlList.add(utl);
                }

                /****** NewReport *******/
                try {
                    // One params object holding the buffer time as an Integer feeds both cache
                    // reports; an exception here skips any remaining report, but the pings below
                    // still go out.
                    ReportParams2 reportParams2 = new ReportParams2();
                    reportParams2.put(ReflectHelper.decodeString(""), Integer.valueOf(time));
                    ReportCacheManager.getInstance().report(ReflectHelper.decodeString(""), campaign, reportParams2);
                    ReportCacheManager.getInstance().report(ReflectHelper.decodeString(""), campaign, reportParams2);
                } catch (Exception e) {
                }
                /***** NewReport ********/

                String[] urlString = new String[urlList.size()];
                // Copies the list into an array of the same size for the array form of
                // sendTracking.
                for (int i=0; i< urlList.size(); i++){
                    urlString[i] = urlList.get(i);
                }

                ClickController.sendTracking(context, campaign, campaign
                        .getCampaignUnitId(), urlString, false, true);

            }
        } catch (Throwable e){
            // Failures are only logged at debug level, so callers never see them.
            SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        }
    }

    /**
     * 素材播放时间上报
     * @param campaign
     * @param progress
     * @param duration
     */
    public static void sendPlayTimes(Context context, CampaignEx campaign, int progress, int duration, int type){

        // Guards the division below, which would throw ArithmeticException on a zero duration.
        if(duration == 0){
            return;
        }
        if (context == null || campaign == null) {
            return ;
        }
        try {
            List<Map<Integer, String>> trackings =
                    campaign.getNativeVideoTracking().getPlayProgressTrackings();

            // Integer percentage of playback reached, counting the current position as progress +
            // 1; e.g. progress 9 with duration 40 gives (10 * 100) / 40 = 25, so every threshold
            // up to 25 is due. Progress and duration must be in the same unit.
            int newrate = ((progress + 1) * 100) / duration;

            // Each list element maps a percentage threshold to a url; a threshold fires when it is
            // at or below newrate, so a jump in progress fires every passed threshold in one call.
            if(trackings != null) {
                // Counts cache reports in this call so only the first threshold fired gets one;
                // every fired url is still pinged.
                int cycrobo_progress = 0;
                for (int i = 0; i < trackings.size(); i++) {
                    Map<Integer, String> map = trackings.get(i);
                    if(map != null && map.size() > 0) {
                        Iterator<Map.Entry<Integer,String>> iterator = map.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<Integer,String> entry = iterator.next();
                            int rate = entry.getKey();
                            String url = entry.getValue();
                            // The suffixes go onto a local copy, so the stored url of a threshold
                            // not yet reached stays unchanged for later calls.
                            if (campaign.getSpareOfferFlag() == 1) {
                                /*** 效果打点 ***/
                                url += ReflectHelper.decodeString("") + campaign.getCbt();
                                url += ReflectHelper.decodeString("") + type;
                            } else {
                                url += ReflectHelper.decodeString("") + campaign.getCbt();
                                url += ReflectHelper.decodeString("") + type;
                            }
                            if (rate <= newrate) {
                                if(!TextUtils.isEmpty(url)) {
                                    String[] urls = new String[] {url};
                                    if (cycrobo_progress < 1) {
                                        try {
                                            ReportParams2 reportParams = new ReportParams2();
                                            reportParams.put(ReflectHelper.decodeString(""), Integer.valueOf(rate));
                                            ReportCacheManager.getInstance().report(ReflectHelper.decodeString(""), campaign, reportParams);

                                        } catch (Exception e) {
                                        }
                                        cycrobo_progress++;
                                    }

                                    ClickController.sendTracking(context, campaign, campaign
                                            .getCampaignUnitId(), urls, false, true);

                                    // Removing the entry and its map from the list keeps a fired
                                    // threshold from firing on later calls; i-- keeps the index on
                                    // the element that shifted into slot i.
                                    iterator.remove();
                                    trackings.remove(i);
                                    i--;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable e){
            // Any failure, including a null tracking object, ends the scan quietly; thresholds
            // already sent stay removed.
            SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
        }

    }


    /**
     * 素材播放完成上报
     *
     * @param context
     * @param campaign
     */
    public static void sendPlayOver(Context context, CampaignEx campaign) {
        // Unlike the buffer and score events, completion logs no cache report and only sends the
        // play-over urls.
        if (campaign != null && campaign.getNativeVideoTracking() != null
                && campaign.getNativeVideoTracking().getPlayOverUrls() != null) {

            ClickController.sendTracking(context, campaign, campaign
                    .getCampaignUnitId(), campaign.getNativeVideoTracking().getPlayOverUrls(), false, false);

        }
    }


    /**
     * Same guard and flags as sendPlayOver, using the click url array.
     */
    public static void trackClick(Context context, CampaignEx campaign) {
        if (campaign != null && campaign.getNativeVideoTracking() != null
                && campaign.getNativeVideoTracking().getClickUrls() != null) {
            ClickController.sendTracking(context, campaign, campaign
                    .getCampaignUnitId(), campaign.getNativeVideoTracking().getClickUrls(), false, false);
        }
    }

    /**
     * 素材播放完成上报(视频下载失败使用)
     *
     * @param context
     * @param campaign
     */
    public static void sendOVer(Context context, CampaignEx campaign) {
        // Same as sendPlayOver but driven by the over url array.
        if (campaign != null && campaign.getNativeVideoTracking() != null
                && campaign.getNativeVideoTracking().getOverUrls() != null) {

            ClickController.sendTracking(context, campaign, campaign
                    .getCampaignUnitId(), campaign.getNativeVideoTracking().getOverUrls(), false, false);

        }
    }

    /**
     * 素材score上报
     *
     * @param context
     * @param campaign
     */
    public static void sendScore(Context context, CampaignEx campaign) {

        if (campaign != null && campaign.getNativeVideoTracking() != null
                && campaign.getNativeVideoTracking().getScoreUrls() != null) {

            /**
             * 控制按照campaignUnit打点，每个campaign在同一campaignUnit下只打一次
             */
            String currentUnitId = campaign.getCampaignUnitId();
            // Creates the id list for a unit id on its first score, so the contains check below
            // always has a list.
            ArrayList<String> sentedUnitIds = sentCampaignIds.get(currentUnitId);
            if (sentedUnitIds == null) {
                sentedUnitIds = new ArrayList<>();
                sentCampaignIds.put(currentUnitId, sentedUnitIds);
            }
            // The campaign id is recorded after sendTracking, so a second call for the same id
            // under the same unit id sends nothing; an exception from the cache report is
            // swallowed and doesn't block the ping.
            if (!sentedUnitIds.contains(campaign.getId())) {
                try {
                    ReportCacheManager.getInstance().report(ReflectHelper.decodeString(""), campaign);
                } catch (Exception e) {
                }

                ClickController.sendTracking(context, campaign,
                        campaign.getCampaignUnitId(), campaign.getNativeVideoTracking().getScoreUrls(),
                        false, false);
                sentedUnitIds.add(campaign.getId());
            }

        }
    }

    public static void mute(Context context, CampaignEx campaign) {

        if (campaign != null && campaign.getNativeVideoTracking() != null
                && campaign.getNativeVideoTracking().getMuteUrls() != null) {

            ClickController.sendTracking(context, campaign, campaign
                    .getCampaignUnitId(), campaign.getNativeVideoTracking().getMuteUrls(), false, false);
        }

    }

    /**
     * Sends the reward callback: builds the request parameters, appends them
     * to the campaign host and sends the resulting url.
     * @param reward reward config
     * @param requestId
     * @param userId encoded before being sent
     * @param trackingUrl optional, only added when not empty
     */
    public static void sendRewardCallback(CampaignEx campaignEx, UnitConfig reward, String requestId, String userId, String trackingUrl) {
        // If the encoded body turns out empty, sendUrl stays empty and that empty value is still
        // passed to sendTracking.
        String sendUrl = "";
        if (campaignEx == null || reward == null) {
            return ;
        }
        try {
            com.mbridge.msdk.video.module.net.RewardRequest httpMultiutils = new com.mbridge.msdk.video.module.net.RewardRequest(
                    SdkController.getInstance().getContext());
            RequestParams requestParams = new RequestParams();
            // The user id is encoded with CodecUtil before being added, while the reward name,
            // limit and request ids are added as given.
            requestParams.add(ReflectHelper.decodeString(""), CodecUtil.encode(userId));
            requestParams.add(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
            requestParams.add(ReflectHelper.decodeString(""), reward.getName());
            requestParams.add(ReflectHelper.decodeString(""), "" + reward.getLimit());

            requestParams.add(ReflectHelper.decodeString(""), requestId);
            requestParams.add(ReflectHelper.decodeString(""), campaignEx.getRequestIdNotice());
            if(!TextUtils.isEmpty(trackingUrl)){
                requestParams.add(ReflectHelper.decodeString(""), trackingUrl);
            }
            // addExtraParams receives requestParams before encoding, so anything it adds ends up
            // in the url built below.
            httpMultiutils.addExtraParams("", requestParams);
            String queryUrlPrefix = campaignEx.getHost() + ReflectHelper.decodeString("");
            String bodyStr = requestParams.toEncodedString().trim();
            if (!TextUtils.isEmpty(bodyStr)) {
                sendUrl = queryUrlPrefix;
                // A separator is added only when the prefix doesn't already end with one of two
                // endings; which one is chosen depends on whether the prefix already contains a
                // given marker.
                if (!queryUrlPrefix.endsWith(ReflectHelper.decodeString("")) && !queryUrlPrefix.endsWith(ReflectHelper.decodeString(""))) {
                    sendUrl = sendUrl + (queryUrlPrefix
                            .contains((ReflectHelper.decodeString("")))? ReflectHelper.decodeString(""): ReflectHelper.decodeString(""));
                }
                sendUrl += bodyStr;
            }

            SdkLog.debug(ReflectHelper.decodeString(""), ReflectHelper.decodeString("") + sendUrl);
            // Sent with the SDK-wide context rather than a caller's, under the campaign unit id.
            ClickController.sendTracking(SdkController.getInstance().getContext(), campaignEx, campaignEx.getCampaignUnitId(), sendUrl, false, false);
        } catch (Throwable e) {
            // Any failure while building or sending is only logged at debug level, with the
            // exception attached.
            SdkLog.debug(ReflectHelper.decodeString(""), e.getMessage(), e);
        }

    }

    /**
     * Sends every non-empty url of the campaign's ad url list.
     */
    public static void sendAdUrls(CampaignEx campaign, String unitId) {
        try {
            // Each non-empty url gets its own sendTracking call under the given unit id rather
            // than the campaign's; the list is left unchanged, so calling again resends the same
            // urls.
            if (campaign != null && campaign.getAdUrlList() != null && campaign.getAdUrlList().size() > 0) {
                for (String url : campaign.getAdUrlList()) {
                    if (!TextUtils.isEmpty(url)) {
                        ClickController.sendTracking(SdkController.getInstance().getContext(), campaign, unitId, url, false, false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends and removes the tracking urls whose key equals the given key.
     */
    public static void sendTrackingByKey(CampaignEx campaign, Map<Integer, String> trackings, String unitId, int key) {
        // Matching entries are removed through the iterator, which mutates the caller's map, so a
        // repeated call with the same key sends nothing; entries with an empty url stay in the
        // map.
        try {
            if (campaign != null && trackings != null && trackings.size() > 0) {
                Iterator<Map.Entry<Integer, String>> iterator = trackings.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Integer, String> entry = iterator.next();
                    Integer entryKey = entry.getKey();
                    String url = entry.getValue();
                    if (key == entryKey.intValue() && !TextUtils.isEmpty(url)) {
                        ClickController.sendTracking(SdkController.getInstance().getContext(), campaign, unitId, url, false, false);
                        iterator.remove();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
