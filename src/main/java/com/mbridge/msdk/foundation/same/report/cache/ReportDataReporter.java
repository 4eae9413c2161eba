/*
 * Builds a flat map of string properties for an ad event and hands it to a Tracker as an
 * EventPayload. reportEvent merges several builders in a fixed order: campaign fields, common
 * config and unit fields, duration values for duration events, then per-event and scoped extras, a
 * fallback id, and the caller's info params. Each merge is a putAll into one map, so a later
 * source overwrites an earlier one that uses the same key. reportBasicEvent takes the same path
 * but skips the campaign fields, the duration values, the fallback id and the category filter.
 * Each builder catches its own exceptions and prints the stack trace only in debug mode, so a
 * partly filled map can still be sent.
 */
package com.mbridge.msdk.foundation.same.report.cache;

import android.text.TextUtils;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.config.AdConfig;
import com.mbridge.msdk.config.CampaignSettings;
import com.mbridge.msdk.config.ConfigManager;
import com.mbridge.msdk.config.DefaultConfig;
import com.mbridge.msdk.foundation.controller.BaseController;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.FlagProvider;
import com.mbridge.msdk.foundation.same.report.cache.callback.ReportCallback;
import com.mbridge.msdk.foundation.tools.NumberUtils;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.tracker.EventPayload;
import com.mbridge.msdk.tracker.Tracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

/**
 * Has no fields. All state it reads or changes lives in the ReportParams and Tracker passed in,
 * and in the ConfigManager, SdkController, ReportCacheManager, FlagProvider and BaseController
 * singletons or statics.
 */
public final class ReportDataReporter {

    /**
     * Returns null when params is null or the event name is empty, and callers then skip tracking.
     * Otherwise it wraps the map in a JSONObject, may add the flag, and sets priority and type to
     * 0. If building the properties throws, the event is still returned, possibly with no
     * properties set.
     */
    private EventPayload createTrackerEvent(String eventName, Map<String, String> params) {
        if (params != null && !TextUtils.isEmpty(eventName)) {
            EventPayload event = new EventPayload(eventName);

            try {
                JSONObject properties = new JSONObject(params);
                // The flag has three states. null leaves the property out, while true and false
                // are sent as 1 and 0.
                Boolean flag = FlagProvider.getInstance().getFlag();
                if (flag != null) {
                    properties.put(ReflectHelper.decodeString(""), flag.booleanValue() ? 1 : 0);
                }

                event.setProperties(properties);
                event.setPriority(0);
                event.setType(0);
            } catch (Exception e) {
                if (MBridgeConstans.DEBUG) {
                    e.printStackTrace();
                }
            }

            return event;
        } else {
            return null;
        }
    }

    /**
     * Chooses which campaigns to report for the two status-driven list events. It reads a status
     * entry from the event params stored under id + eventName. For example, a stored "1" or
     * Integer 1 gives status 1 and sends the whole list. A missing entry, another type, or an
     * unparsable string keeps -1, and then the single campaign is sent, falling back to the list
     * when there is no single campaign. Any other failure yields an empty list.
     */
    private List<CampaignEx> collectCampaigns(ReportParams campaignManager, String eventName) {
        ArrayList campaigns = new ArrayList();

        try {
            if (campaignManager != null) {
                String eventLabel = campaignManager.getId();
                String key = eventLabel + eventName;
                Map<String, Map<String, String>> cacheMap = campaignManager.getEventParams();
                // -1 stands for "no status". It takes the same path as every value other than 1.
                int status = -1;

                if (cacheMap != null && cacheMap.containsKey(key)) {
                    try {
                        Object statusObj = cacheMap.get(key).get(ReflectHelper.decodeString(""));
                        if (statusObj instanceof String) {
                            status = Integer.parseInt((String) statusObj);
                        } else if (statusObj instanceof Integer) {
                            status = (Integer) statusObj;
                        }
                    } catch (NumberFormatException e) {
                        if (MBridgeConstans.DEBUG) {
                            e.printStackTrace();
                        }
                    }
                }

                boolean isContinuousSuccess = (status == 1);

                if (isContinuousSuccess) {
                    // Selected campaigns win whenever they are non-null, even if empty. In that
                    // case nothing is added and the full campaign list is not consulted.
                    List<CampaignEx> list = (campaignManager.getSelectedCampaigns() != null)
                            ? campaignManager.getSelectedCampaigns()
                            : campaignManager.getCampaigns();
                    if (list != null && list.size() > 0) {
                        campaigns.addAll(list);
                    }
                } else {
                    CampaignEx single = campaignManager.getCampaign();
                    if (single != null) {
                        campaigns.add(single);
                    } else {
                        List<CampaignEx> list = (campaignManager.getSelectedCampaigns() != null)
                                ? campaignManager.getSelectedCampaigns()
                                : campaignManager.getCampaigns();
                        if (list != null && list.size() > 0) {
                            campaigns.addAll(list);
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        }

        return campaigns;
    }

    /**
     * Passes on whatever ReportParams.getParams returns for the event without checking it, which
     * is why every caller null-checks the result. With a null manager or an empty name it returns
     * a new empty map.
     */
    private Map<String, String> getInfoParams(String eventName, ReportParams campaignManager) {
        Map<String, String> result = new HashMap<>();
        if (campaignManager != null && !TextUtils.isEmpty(eventName)) {
            result = campaignManager.getParams(eventName);
        }
        return result;
    }

    /**
     * Gathers fields shared by every event: extra config info, the SDK key, the unit's setting id
     * and name, and cached per-unit params. It reads the app's config and falls back to
     * DefaultConfig when none is loaded. As a side effect, it can move one cached value into the
     * tracker's common properties.
     */
    private Map<String, String> getCommonParams(String eventName, String unitId, Tracker tracker) {
        ReportParams2 params = new ReportParams2();

        try {
            AdConfig config = ConfigManager.getInstance().loadConfig(SdkController.getInstance().getAppId());
            if (config == null) {
                ConfigManager.getInstance();
                config = DefaultConfig.createDefaultConfig();
            }

            // Extra info is added only when non-empty, so the key is absent rather than blank.
            if (!TextUtils.isEmpty(config.getExtraInfo())) {
                params.put(ReflectHelper.decodeString(""), config.getExtraInfo());
            }

            // Events listed in the config report a fixed value instead of the SDK key
            String sdkKey = config.getSdkKey();
            JSONArray bodies = config.getBodies();
            if (bodies != null) {
                for (int i = 0; i < bodies.length(); ++i) {
                    String body = bodies.getString(i);
                    // eventName is non-empty here because both public entry points reject empty
                    // names before they reach this point. The loop stops at the first match.
                    if (eventName.equals(body)) {
                        sdkKey = ReflectHelper.decodeString("");
                        break;
                    }
                }
            }

            // The value chosen above, whether the config key or the fixed replacement, is checked
            // here. If it is empty, -1 is sent in its place so the key is always present.
            if (!TextUtils.isEmpty(sdkKey)) {
                params.put(ReflectHelper.decodeString(""), sdkKey);
            } else {
                params.put(ReflectHelper.decodeString(""), -1);
            }

            // Setting fields and cached params are unit-specific, so they are skipped entirely
            // when the unit id is empty.
            if (!TextUtils.isEmpty(unitId)) {
                CampaignSettings setting = ConfigManager.getInstance().getValidSetting(SdkController.getInstance().getAppId(), unitId);
                if (setting != null && !TextUtils.isEmpty(setting.getSettingId())) {
                    params.put(ReflectHelper.decodeString(""), setting.getSettingId());
                }

                if (setting != null && !TextUtils.isEmpty(setting.getName())) {
                    params.put(ReflectHelper.decodeString(""), setting.getName());
                }

                // The cached params are merged last in this method, so they overwrite any setting
                // or SDK-key entries that share a key with them.
                ReportParams2 cachedParams = ReportCacheManager.getInstance().getParams(unitId);
                if (cachedParams != null) {
                    if (tracker != null && tracker.getCommonProperties() != null) {
                        try {
                            // One cached entry is placed on the tracker's common properties and
                            // then removed from the cached object, so it is not also sent in the
                            // event map. If the put throws JSONException, the remove is skipped
                            // and the value stays in the merged params.
                            tracker.getCommonProperties().put(ReflectHelper.decodeString(""), cachedParams.get(ReflectHelper.decodeString("")));
                            cachedParams.remove(ReflectHelper.decodeString(""));
                        } catch (JSONException ignored) {
                        }
                    }

                    params.putAll(cachedParams);
                }
            }
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        }

        return params.toMap();
    }

    /**
     * Produces the campaign-derived fields. Skipped events get an empty map. The method then picks
     * the campaigns to describe and walks them, appending some fields across campaigns and
     * overwriting others.
     */
    private Map<String, String> getCampaignParams(String eventName, ReportParams campaignManager) {
        ReportParams2 params = new ReportParams2();

        try {
            if (Arrays.asList(ReportKeys.SKIPPED_EVENTS).contains(eventName)) {
                return params.toMap();
            }

            // reportEvent never passes null, because it rejects a null ReportParams before calling
            // this method.
            if (campaignManager == null) {
                params.put(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""));
                return params.toMap();
            }

            List<CampaignEx> campaigns = new ArrayList<>();
            // Ad type 295 forces the single-campaign branch below, even for list events. A failure
            // while reading the type is logged and treated as not 295.
            boolean isRewardAd = false;
            try {
                if (campaignManager.getCampaign() != null) {
                    isRewardAd = campaignManager.getCampaign().getAdType() == 295;
                }
            } catch (Throwable th) {
                SdkLog.error(ReflectHelper.decodeString(""), th.getMessage());
            }
            // List events report every selected or available campaign. Two of those events go
            // through collectCampaigns instead, where the stored status decides between the list
            // and the single campaign.
            if (!isRewardAd && Arrays.asList(ReportKeys.CAMPAIGN_LIST_EVENTS).contains(eventName)) {
                boolean isRewardEvent = ReflectHelper.decodeString("").equals(eventName);
                if (isRewardEvent || ReflectHelper.decodeString("").equals(eventName)) {
                    campaigns = collectCampaigns(campaignManager, eventName);
                } else {
                    List<CampaignEx> list = (campaignManager.getSelectedCampaigns() != null)
                            ? campaignManager.getSelectedCampaigns()
                            : campaignManager.getCampaigns();
                    if (list != null && list.size() > 0) {
                        campaigns.addAll(list);
                    }
                }
            } else {
                // Events that are not list events, or any event with ad type 295, prefer the one
                // current campaign and fall back to the list only when it is null.
                if (campaignManager.getCampaign() != null) {
                    campaigns.add(campaignManager.getCampaign());
                } else {
                    List<CampaignEx> list = (campaignManager.getSelectedCampaigns() != null)
                            ? campaignManager.getSelectedCampaigns()
                            : campaignManager.getCampaigns();
                    if (list != null) {
                        campaigns.addAll(list);
                    }
                }
            }
            if (campaigns.isEmpty()) {
                return params.toMap();
            } else {
                // Null entries are skipped. Keys written with a plain put end up holding the last
                // campaign's value. Keys read back with contains/get grow across campaigns. For
                // example, creative ids 11 and 22 yield "11", then "11" + separator + "22".
                for (CampaignEx ad : campaigns) {
                    if (ad == null) {
                        continue;
                    }
                    // With an NLRid, that id, the NRid when present, and the local request id are
                    // all written. Without one, only the local request id is written.
                    if (!TextUtils.isEmpty(ad.getNLRid())) {
                        params.put(ReflectHelper.decodeString(""), ad.getNLRid());
                        if (!TextUtils.isEmpty(ad.getNRid())) {
                            params.put(ReflectHelper.decodeString(""), ad.getNRid());
                        }
                        params.put(ReflectHelper.decodeString(""), ad.getLocalRequestId());
                    } else {
                        params.put(ReflectHelper.decodeString(""), ad.getLocalRequestId());
                    }
                    params.put(ReflectHelper.decodeString(""), ad.getRequestId());
                    // A template id of 0 counts as unset and is not reported. The same rule
                    // applies to the creative, video, endcard and endcard-template ids below.
                    if (ad.getMof_tplid() != 0) {
                        params.put(ReflectHelper.decodeString(""), ad.getMof_tplid());
                    }
                    // The reward template mode can be null, so it is checked before its template
                    // id is read.
                    CampaignEx.RewardTemplateMode templateMode = ad.getRewardTemplateMode();
                    if (templateMode != null && templateMode.getTemplateId() != 0) {
                        if (params.contains(ReflectHelper.decodeString(""))) {
                            String preValue = params.get(ReflectHelper.decodeString(""));
                            params.put(
                                    ReflectHelper.decodeString(""),
                                    preValue + ReflectHelper.decodeString("")
                                            + templateMode.getTemplateId()
                            );
                        } else {
                            params.put(ReflectHelper.decodeString(""), templateMode.getTemplateId());
                        }
                    }
                    if (ad.getCreativeId() != 0L) {
                        if (params.contains(ReflectHelper.decodeString(""))) {
                            String cidVal = params.get(ReflectHelper.decodeString(""));
                            params.put(
                                    ReflectHelper.decodeString(""),
                                    cidVal + ReflectHelper.decodeString("")
                                            + ad.getCreativeId()
                            );
                        } else {
                            params.put(ReflectHelper.decodeString(""), ad.getCreativeId());
                        }
                    }
                    if (ad.getVidCrtvId() != 0L) {
                        if (params.contains(ReflectHelper.decodeString(""))) {
                            String val = params.get(ReflectHelper.decodeString(""));
                            params.put(
                                    ReflectHelper.decodeString(""),
                                    val + ReflectHelper.decodeString("")
                                            + ad.getVidCrtvId()
                            );
                        } else {
                            params.put(ReflectHelper.decodeString(""), ad.getVidCrtvId());
                        }
                    }
                    if (ad.getEcCrtvId() != 0L) {
                        if (params.contains(ReflectHelper.decodeString(""))) {
                            String val = params.get(ReflectHelper.decodeString(""));
                            params.put(
                                    ReflectHelper.decodeString(""),
                                    val + ReflectHelper.decodeString("")
                                            + ad.getEcCrtvId()
                            );
                        } else {
                            params.put(ReflectHelper.decodeString(""), ad.getEcCrtvId());
                        }
                    }
                    if (ad.getEcTemplateId() != 0L) {
                        if (params.contains(ReflectHelper.decodeString(""))) {
                            String val = params.get(ReflectHelper.decodeString(""));
                            params.put(
                                    ReflectHelper.decodeString(""),
                                    val + ReflectHelper.decodeString("")
                                            + ad.getEcTemplateId()
                            );
                        } else {
                            params.put(ReflectHelper.decodeString(""), ad.getEcTemplateId());
                        }
                    }
                    // The bid token is overwritten on each campaign, so only the last campaign's
                    // token survives.
                    params.put(ReflectHelper.decodeString(""), ad.getBidToken());

                    // NumberUtils.isMatch sorts the template URL into one of two fixed markers.
                    // The marker is overwritten per campaign rather than appended.
                    if (!TextUtils.isEmpty(ad.getMof_template_url())) {
                        if (NumberUtils.isMatch(ad.getMof_template_url())) {
                            params.put(
                                    ReflectHelper.decodeString(""),
                                    ReflectHelper.decodeString("")
                            );
                        } else {
                            params.put(
                                    ReflectHelper.decodeString(""),
                                    ReflectHelper.decodeString("")
                            );
                        }
                    }

                    // The reward template URL is sorted the same way, but its marker is appended
                    // per campaign, giving one segment for each campaign that has a URL.
                    if (ad.getRewardTemplateMode() != null
                            && !TextUtils.isEmpty(ad.getRewardTemplateMode().getUrl())) {
                        if (NumberUtils.isMatch(ad.getRewardTemplateMode().getUrl())) {
                            if (params.contains(ReflectHelper.decodeString(""))) {
                                String prev = params.get(ReflectHelper.decodeString(""));
                                params.put(
                                        ReflectHelper.decodeString(""),
                                        prev + ReflectHelper.decodeString("")
                                );
                            } else {
                                params.put(
                                        ReflectHelper.decodeString(""),
                                        ReflectHelper.decodeString("")
                                );
                            }
                        } else {
                            if (params.contains(ReflectHelper.decodeString(""))) {
                                String prev = params.get(ReflectHelper.decodeString(""));
                                params.put(
                                        ReflectHelper.decodeString(""),
                                        prev + ReflectHelper.decodeString("")
                                );
                            } else {
                                params.put(
                                        ReflectHelper.decodeString(""),
                                        ReflectHelper.decodeString("")
                                );
                            }
                        }
                    }
                    // The endcard URL is sorted into one of two markers and appended to its own
                    // accumulating key.
                    if (!TextUtils.isEmpty(ad.getendcard_url())) {
                        if (NumberUtils.isMatch(ad.getendcard_url())) {
                            if (params.contains(ReflectHelper.decodeString(""))) {
                                String prev = params.get(ReflectHelper.decodeString(""));
                                params.put(
                                        ReflectHelper.decodeString(""),
                                        prev + ReflectHelper.decodeString("")
                                );
                            } else {
                                params.put(
                                        ReflectHelper.decodeString(""),
                                        ReflectHelper.decodeString("")
                                );
                            }
                        } else {
                            if (params.contains(ReflectHelper.decodeString(""))) {
                                String prev = params.get(ReflectHelper.decodeString(""));
                                params.put(
                                        ReflectHelper.decodeString(""),
                                        prev + ReflectHelper.decodeString("")
                                );
                            } else {
                                params.put(
                                        ReflectHelper.decodeString(""),
                                        ReflectHelper.decodeString("")
                                );
                            }
                        }
                    }
                    // ext_data must be a JSON object. Malformed text throws JSONException to the
                    // outer catch, which returns the fields gathered so far and skips the
                    // remaining campaigns. optString supplies a default when the field is missing.
                    if (!TextUtils.isEmpty(ad.getExt_data())) {
                        JSONObject extObj = new JSONObject(ad.getExt_data());
                        if (params.contains(ReflectHelper.decodeString(""))) {
                            String prev = params.get(ReflectHelper.decodeString(""));
                            params.put(
                                    ReflectHelper.decodeString(""),
                                    prev + ReflectHelper.decodeString("")
                                            + extObj.optString(ReflectHelper.decodeString(""))
                            );
                        } else {
                            params.put(
                                    ReflectHelper.decodeString(""),
                                    extObj.optString(ReflectHelper.decodeString(""))
                            );
                        }
                    }
                    // One of two markers is appended for every non-null campaign, depending on
                    // whether playable_ads_without_video equals 2. With three campaigns the joined
                    // value therefore has three segments.
                    if (ad.getPlayable_ads_without_video() == 2) {
                        if (params.contains(ReflectHelper.decodeString(""))) {
                            String prev = params.get(ReflectHelper.decodeString(""));
                            params.put(
                                    ReflectHelper.decodeString(""),
                                    prev + ReflectHelper.decodeString("")
                            );
                        } else {
                            params.put(
                                    ReflectHelper.decodeString(""),
                                    ReflectHelper.decodeString("")
                            );
                        }
                    } else {
                        if (params.contains(ReflectHelper.decodeString(""))) {
                            String prev = params.get(ReflectHelper.decodeString(""));
                            params.put(
                                    ReflectHelper.decodeString(""),
                                    prev + ReflectHelper.decodeString("")
                            );
                        } else {
                            params.put(
                                    ReflectHelper.decodeString(""),
                                    ReflectHelper.decodeString("")
                            );
                        }
                    }
                    params.put(
                            ReflectHelper.decodeString(""),
                            ad.isBidCampaign()
                                    ? ReflectHelper.decodeString("")
                                    : ReflectHelper.decodeString("")
                    );

                    // The ad-space value, campaign id and notice request id are always written.
                    // The last two accumulate across campaigns.
                    params.put(ReflectHelper.decodeString(""), ad.getAdSpaceT());
                    if (params.contains(ReflectHelper.decodeString(""))) {
                        String prev = params.get(ReflectHelper.decodeString(""));
                        params.put(
                                ReflectHelper.decodeString(""),
                                prev + ReflectHelper.decodeString("")
                                        + ad.getId()
                        );
                    } else {
                        params.put(ReflectHelper.decodeString(""), ad.getId());
                    }
                    if (params.contains(ReflectHelper.decodeString(""))) {
                        String prev = params.get(ReflectHelper.decodeString(""));
                        params.put(
                                ReflectHelper.decodeString(""),
                                prev + ReflectHelper.decodeString("")
                                        + ad.getRequestIdNotice()
                        );
                    } else {
                        params.put(ReflectHelper.decodeString(""), ad.getRequestIdNotice());
                    }

                    // sharedCache is a static map keyed by campaign unit id. Its value is reported
                    // only when non-empty and is overwritten per campaign.
                    HashMap<String, String> sharedCache = BaseController.sharedCache;
                    if (sharedCache != null) {
                        String sharedVal = sharedCache.get(
                                ad.getCampaignUnitId()
                        );
                        if (!TextUtils.isEmpty(sharedVal)) {
                            params.put(ReflectHelper.decodeString(""), sharedVal);
                        }
                    }
                    if (!TextUtils.isEmpty(ad.getCampaignUnitId())) {
                        params.put(ReflectHelper.decodeString(""), ad.getCampaignUnitId());
                    }

                    // Ad type 0 is treated as unset. The bid flag is always sent as 1 or 0.
                    if (ad.getAdType() != 0) {
                        params.put(ReflectHelper.decodeString(""), ad.getAdType());
                    }
                    params.put(
                            ReflectHelper.decodeString(""),
                            ad.isBidCampaign() ? 1 : 0
                    );

                    params.put(ReflectHelper.decodeString(""), ad.getExpIds());

                    // This tests whether the event name occurs inside a decoded string. It is a
                    // substring test, not equality, so any event name contained in that string
                    // matches. A typed value of -1 means absent.
                    if (ReflectHelper.decodeString("").contains(eventName)) {
                        if (ad.getTyped() != -1) {
                            params.put(ReflectHelper.decodeString(""), ad.getTyped());
                        }
                        if (!TextUtils.isEmpty(ad.getReasond())) {
                            params.put(ReflectHelper.decodeString(""), ad.getReasond());
                        }
                    }
                    // The second group of events adds the same typed and reason fields, and it
                    // always writes the rtins type as well.
                    if (ReflectHelper.decodeString("").contains(eventName)) {
                        if (ad.getTyped() != -1) {
                            params.put(ReflectHelper.decodeString(""), ad.getTyped());
                        }
                        if (!TextUtils.isEmpty(ad.getReasond())) {
                            params.put(ReflectHelper.decodeString(""), ad.getReasond());
                        }
                        params.put(ReflectHelper.decodeString(""), ad.getRtinsType());
                    }

                    // Show and click detail fields are added only for ad types 94 and 287. Other
                    // ad types skip this whole block.
                    if (ad.getAdType() == 94 || ad.getAdType() == 287) {
                        // Every show event gets the show index and show type. Template-render
                        // events add the template render result, and one specific event adds the
                        // endcard template render result.
                        if (Arrays.asList(ReportKeys.SHOW_EVENTS).contains(eventName)) {
                            params.put(ReflectHelper.decodeString(""), ad.getShowIndex());
                            params.put(ReflectHelper.decodeString(""), ad.getShowType());
                            if (Arrays.asList(ReportKeys.TEMPLATE_RENDER_EVENTS).contains(eventName)) {
                                params.put(
                                        ReflectHelper.decodeString(""),
                                        ad.isTemplateRenderSucc() ? RenderStatus.SUCCESS : RenderStatus.FAILURE
                                );
                            }
                            if (eventName.equals(ReflectHelper.decodeString(""))) {
                                params.put(
                                        ReflectHelper.decodeString(""),
                                        ad.isECTemplateRenderSucc() ? RenderStatus.SUCCESS : RenderStatus.FAILURE
                                );
                            }
                        }
                        // Click source 1 tests the reward template URL, and source 2 tests the MOF
                        // or endcard URL. Any other source adds only the three raw click fields
                        // written after the branch.
                        if (Arrays.asList(ReportKeys.CLICK_EVENTS).contains(eventName)) {
                            int clickTemp = ad.getClickTempSource();
                            if (clickTemp == 1) {
                                if (ad.getRewardTemplateMode().getUrl().contains(ReflectHelper.decodeString(""))) {
                                    params.put(ReflectHelper.decodeString(""), RenderStatus.MATCHED);
                                } else {
                                    params.put(ReflectHelper.decodeString(""), RenderStatus.NOT_MATCHED);
                                }
                                params.put(
                                        ReflectHelper.decodeString(""),
                                        ad.isTemplateRenderSucc() ? RenderStatus.SUCCESS : RenderStatus.FAILURE
                                );
                            } else if (clickTemp == 2) {
                                String ecUrl = ad.getendcard_url();
                                String mofUrl = ad.getMof_template_url();
                                // The MOF URL is tested only when the MOF template id is 501 and
                                // the URL is non-empty. Otherwise the endcard URL is tested, and
                                // an empty endcard URL counts as not matched. For example, id 501
                                // with an empty MOF URL falls back to the endcard check.
                                boolean isMof = ad.getMof_tplid() == 501;
                                boolean templateMatched = (!isMof || TextUtils.isEmpty(mofUrl))
                                        ? (!TextUtils.isEmpty(ecUrl) && ecUrl.contains(ReflectHelper.decodeString("")))
                                        : mofUrl.contains(ReflectHelper.decodeString(""));
                                if (templateMatched) {
                                    params.put(ReflectHelper.decodeString(""), RenderStatus.MATCHED);
                                } else {
                                    params.put(ReflectHelper.decodeString(""), RenderStatus.NOT_MATCHED);
                                }
                                params.put(
                                        ReflectHelper.decodeString(""),
                                        ad.isECTemplateRenderSucc() ? RenderStatus.SUCCESS : RenderStatus.FAILURE
                                );
                            }
                            params.put(ReflectHelper.decodeString(""), ad.getClickTempSource());
                            params.put(ReflectHelper.decodeString(""), ad.getClickType());
                            params.put(ReflectHelper.decodeString(""), ad.getTriggerClickSource());
                        }
                    }
                }
                return params.toMap();
            }
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
            return params.toMap();
        }
    }


    /**
     * Used only for DURATION_EVENTS. It maps the event name to one long read from ReportParams and
     * written under its key. The first matching name returns at once, and an unlisted name yields
     * an empty map.
     */
    private Map<String, String> getLongParams(String eventName, ReportParams reportParams) {
        ReportParams2 params = new ReportParams2();

        try {
            long value;
            if (eventName.equals(ReflectHelper.decodeString(""))) {
                value = reportParams.getLong(ReflectHelper.decodeString(""));
                params.put(ReflectHelper.decodeString(""), value);
                return params.toMap();
            }

            if (eventName.equals(ReflectHelper.decodeString(""))) {
                value = reportParams.getLong(ReflectHelper.decodeString(""));
                params.put(ReflectHelper.decodeString(""), value);
                return params.toMap();
            }

            if (eventName.equals(ReflectHelper.decodeString(""))) {
                value = reportParams.getLong(ReflectHelper.decodeString(""));
                params.put(ReflectHelper.decodeString(""), value);
                return params.toMap();
            }

            if (eventName.equals(ReflectHelper.decodeString(""))) {
                value = reportParams.getLong(ReflectHelper.decodeString(""));
                params.put(ReflectHelper.decodeString(""), value);
                return params.toMap();
            }

            if (eventName.equals(ReflectHelper.decodeString(""))) {
                value = reportParams.getLong(ReflectHelper.decodeString(""));
                params.put(ReflectHelper.decodeString(""), value);
                return params.toMap();
            }

            if (eventName.equals(ReflectHelper.decodeString(""))) {
                value = reportParams.getLong(ReflectHelper.decodeString(""));
                params.put(ReflectHelper.decodeString(""), value);
                return params.toMap();
            }

            if (eventName.equals(ReflectHelper.decodeString(""))) {
                value = reportParams.getLong(ReflectHelper.decodeString(""));
                params.put(ReflectHelper.decodeString(""), value);
                return params.toMap();
            }

            // The last branch has no early return and falls through to the shared return below,
            // which gives the same result.
            if (eventName.equals(ReflectHelper.decodeString(""))) {
                value = reportParams.getLong(ReflectHelper.decodeString(""));
                params.put(ReflectHelper.decodeString(""), value);
            }
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        }

        return params.toMap();
    }

    /**
     * Collects the category for category events, then the per-event params, then the scoped
     * params. Scoped params are merged last, so they override per-event params that share a key.
     */
    private Map<String, String> getExtraParams(String eventName, ReportParams reportParams) {
        HashMap result = new HashMap();

        try {
            if (Arrays.asList(ReportKeys.CATEGORY_EVENTS).contains(eventName)) {
                // The category defaults to an empty string when ReportParams is null, so the key
                // is still present for category events.
                String category = "";

                if (reportParams != null) {
                    category = reportParams.getCategory();
                }

                result.put(ReflectHelper.decodeString(""), category);
            }

            if (reportParams != null) {
                Map eventParams = reportParams.getEventParams();
                // The per-event key is the id followed directly by the event name, so id "u1" and
                // event "show" give "u1show". A null event-params map throws here, and the outer
                // catch returns only the category gathered so far.
                String key = reportParams.getId() + eventName;
                if (eventParams.containsKey(key) && eventParams.get(key) != null) {
                    result.putAll((Map) eventParams.get(key));
                }

                try {
                    Map scopedParams = reportParams.getScopedEventParams();
                    // The scoped key joins id, scope and event name with decoded separators. A
                    // failure here is contained, so the per-event params merged above are kept.
                    key = reportParams.getId() + ReflectHelper.decodeString("") + reportParams.getScope() + ReflectHelper.decodeString("") + eventName;
                    if (scopedParams.containsKey(key) && scopedParams.get(key) != null) {
                        result.putAll((Map) scopedParams.get(key));
                    }
                } catch (Exception e) {
                    // This stack trace is printed even outside debug mode, unlike every other
                    // handler in the class.
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * The full report path. Nothing happens when ReportParams is null or the event name is empty,
     * and in that case the callback is not called either.
     */
    public final void reportEvent(String eventName, Tracker tracker, ReportParams reportParams, ReportCallback callback) {
        HashMap result = new HashMap();
        if (reportParams != null && !TextUtils.isEmpty(eventName)) {
            try {
                // Sets the event name on the caller's ReportParams, and the name stays set after
                // this method returns.
                reportParams.setEventName(eventName);
                Map params = this.getCampaignParams(eventName, reportParams);
                if (params != null) {
                    result.putAll(params);
                }

                params = this.getCommonParams(eventName, reportParams.getUnitId(), tracker);
                if (params != null) {
                    result.putAll(params);
                }

                if (Arrays.asList(ReportKeys.DURATION_EVENTS).contains(eventName)) {
                    params = this.getLongParams(eventName, reportParams);
                    if (params != null) {
                        result.putAll(params);
                    }
                }

                params = this.getExtraParams(eventName, reportParams);
                if (params != null) {
                    result.putAll(params);
                }

                // The report id is set only when no earlier source supplied a non-empty value for
                // its key. The info params merged next can still replace it.
                if (!result.containsKey(ReflectHelper.decodeString("")) || TextUtils.isEmpty((CharSequence) result.get(ReflectHelper.decodeString("")))) {
                    result.put(ReflectHelper.decodeString(""), reportParams.getId());
                }

                // Info params are merged last, so caller-supplied values override every field
                // built above.
                params = this.getInfoParams(eventName, reportParams);
                if (params != null) {
                    result.putAll(params);
                }

                // Filtered events of this category are only sent for ad type 296
                if (reportParams.getCategory() == null || !reportParams.getCategory().equals(ReflectHelper.decodeString("")) || !Arrays.asList(ReportKeys.FILTERED_EVENTS).contains(eventName) || reportParams.getAdType() == 296) {
                    // For an event in FILTERED_EVENTS whose category equals the decoded value, ad
                    // type 294 suppresses both tracking and the callback, while ad type 296 sends
                    // normally. Events outside the list, and events with any other category or a
                    // null category, are always sent.
                    EventPayload event = this.createTrackerEvent(eventName, result);
                    if (tracker != null && event != null) {
                        tracker.track(event);
                    }

                    // onComplete runs even when the tracker is null or no event could be built. It
                    // runs only if the merge finished without throwing.
                    if (callback != null) {
                        callback.onComplete();
                    }

                }
            } catch (Exception e) {
                if (MBridgeConstans.DEBUG) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * A lighter report path that sends only the common, extra and info params. There is no
     * campaign data, no duration value, no fallback id and no category filter, so an accepted
     * event always reaches the tracker and then the callback unless something throws.
     */
    public final void reportBasicEvent(String eventName, Tracker tracker, ReportParams reportParams, ReportCallback callback) {
        if (reportParams != null && !TextUtils.isEmpty(eventName)) {
            try {
                HashMap result = new HashMap();
                reportParams.setEventName(eventName);
                Map params = this.getCommonParams(eventName, reportParams.getUnitId(), tracker);
                if (params != null) {
                    result.putAll(params);
                }

                params = this.getExtraParams(eventName, reportParams);
                if (params != null) {
                    result.putAll(params);
                }

                params = this.getInfoParams(eventName, reportParams);
                if (params != null) {
                    result.putAll(params);
                }

                EventPayload event = this.createTrackerEvent(eventName, result);
                if (tracker != null && event != null) {
                    tracker.track(event);
                }

                if (callback != null) {
                    callback.onComplete();
                }
            } catch (Exception e) {
                if (MBridgeConstans.DEBUG) {
                    e.printStackTrace();
                }
            }

        }
    }
}
