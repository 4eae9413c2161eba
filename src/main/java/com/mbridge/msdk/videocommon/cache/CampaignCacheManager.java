/*
 * Singleton facade over a campaign database DAO: reads, saves and deletes cached campaigns and
 * their per-request records, keyed by unit id and request id, and filters them by age. The DAO is
 * obtained once in the private constructor from the SDK context. If the context is null or setup
 * throws, campaignDb stays null; a few methods check for that, while the rest rely on their catch
 * blocks. Freshness filters compare "now minus the campaign timestamp" with the campaign's own
 * plct or plctb seconds, and fall back to a global window when that value is not positive. Expiry
 * and trimming delete whole request batches through deleteCampaignById.
 */
package com.mbridge.msdk.videocommon.cache;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.config.AdConfig;
import com.mbridge.msdk.config.ConfigManager;
import com.mbridge.msdk.config.DefaultConfig;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.db.CampaignDao2;
import com.mbridge.msdk.foundation.db.CampaignDbHelper;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.CampaignRequestInfo;
import com.mbridge.msdk.foundation.same.cache.ResourceCache;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.videocommon.CacheEventLog;
import com.mbridge.msdk.videocommon.setting.VideoCacheConfig;
import com.mbridge.msdk.videocommon.setting.VideoCacheManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import strings.StringDecoder;

public class CampaignCacheManager {

    private static final String TAG = "com.mbridge.msdk.videocommon.a.a";
    /**
     * Created lazily by getInstance; the second null check inside the class lock stops two threads
     * that both saw null from building two instances.
     */
    private static CampaignCacheManager instance = null;
    /**
     * Stays null when no context was available at construction.
     */
    private CampaignDao2 campaignDb;

    private CampaignCacheManager() {
        try {
            Context context = SdkController.getInstance().getContext();
            if (context != null) {
                this.campaignDb = CampaignDao2.getInstance(CampaignDbHelper.getInstance(context));
            } else {
                SdkLog.error(TAG, StringDecoder.decode(""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static CampaignCacheManager getInstance() {
        if (instance == null) {
            synchronized (CampaignCacheManager.class) {
                if (instance == null) {
                    instance = new CampaignCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null for an empty unit id or when the query throws.
     */
    public final List<CampaignRequestInfo> getRequestInfos(String unitId) {
        List<CampaignRequestInfo> campaigns = null;
        try {
            if (!TextUtils.isEmpty(unitId)) {
                campaigns = this.campaignDb.queryRequestInfoList(unitId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return campaigns;
    }

    /**
     * loadType is passed through as the tab id; the fixed request id is consulted only by the bid
     * query branch.
     */
    public final List<CampaignEx> getReadyCampaigns(String unitId, int loadType, boolean isBid) {
        return getValidCampaigns(unitId, loadType, isBid, "");
    }

    /**
     * Filters an in-memory list without touching the DAO. A null or empty input returns null, and
     * null elements are dropped. For example, with plct 0, a check interval of 1,800,000 ms and a
     * timestamp 1,200,000 ms ago, the campaign is kept; with plct 600, its 600,000 ms window is
     * shorter than the elapsed time, so it is dropped.
     */
    public final List<CampaignEx> filterValidCampaigns(List<CampaignEx> cs) {
        ArrayList<CampaignEx> okList = null;
        if (cs != null) {
            try {
                VideoCacheConfig videoCacheConfig = VideoCacheManager.getInstance().getCacheConfig();
                // Without a cache config the window is 0, so a campaign without plct passes only
                // if its timestamp is not in the past.
                long expiredTimeInMilliSecond = videoCacheConfig != null ? videoCacheConfig.getCheckIntervalMillis() : 0;
                long nowMill = System.currentTimeMillis();
                if (cs.size() > 0) {
                    okList = new ArrayList<>();
                    for (CampaignEx c : cs) {
                        if (c != null) {
                            // plct is in seconds and is scaled to milliseconds to match the
                            // elapsed time computed from the timestamp.
                            long plctInMilliSecond = c.getPlct() * 1000;
                            long validDurationMill = nowMill - c.getTimestamp();
                            // a campaign's own plct wins; otherwise the global window applies
                            if (plctInMilliSecond <= 0 && expiredTimeInMilliSecond >= validDurationMill
                                    || plctInMilliSecond > 0 && plctInMilliSecond >= validDurationMill) {
                                okList.add(c);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return okList;
    }

    /**
     * Returns every stored campaign for the unit and tab, with null rows removed and no age check;
     * returns null for an empty unit id, a null query result or a failure.
     */
    public final CopyOnWriteArrayList<CampaignEx> getCampaigns(String unitId, int tabId) {
        CopyOnWriteArrayList<CampaignEx> campaigns = null;
        try {
            if (!TextUtils.isEmpty(unitId)) {
                List<CampaignEx> cs = this.campaignDb.queryCampaigns(unitId, 0, 0, tabId);
                if (cs != null) {
                    campaigns = new CopyOnWriteArrayList<>();
                    for (CampaignEx campaign : cs) {
                        if (campaign != null) {
                            campaigns.add(campaign);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return campaigns;
    }

    /**
     * Bid lookups select by request id; non-bid lookups query non-bid campaigns only. A campaign
     * is kept if it is ready (state 0) or flagged with load timeout 1, and it must also pass the
     * same plct-or-window age rule as filterValidCampaigns.
     */
    public final CopyOnWriteArrayList<CampaignEx> getValidCampaigns(String unitId, int tabId, boolean isBid, String requestId) {
        CopyOnWriteArrayList<CampaignEx> campaigns = null;
        try {
            VideoCacheConfig videoCacheConfig = VideoCacheManager.getInstance().getCacheConfig();
            long expiredTimeInMilliSecond = videoCacheConfig != null ? videoCacheConfig.getCheckIntervalMillis() : 0;
            if (!TextUtils.isEmpty(unitId)) {
                List<CampaignEx> cs;
                if (isBid) {
                    cs = this.campaignDb.queryCampaignsByRequestId(unitId, 0, 0, tabId, requestId);
                } else {
                    cs = this.campaignDb.queryCampaignsByBid(unitId, 0, 0, tabId, false);
                }
                long nowMill = System.currentTimeMillis();
                if (cs != null) {
                    campaigns = new CopyOnWriteArrayList<>();
                    for (CampaignEx c : cs) {
                        if (c != null && (c.getReadyState() == 0 || c.getLoadTimeoutState() == 1)) {
                            long plctInMilliSecond = c.getPlct() * 1000;
                            long validDurationMill = nowMill - c.getTimestamp();
                            if (plctInMilliSecond <= 0 && expiredTimeInMilliSecond >= validDurationMill
                                    || plctInMilliSecond > 0 && plctInMilliSecond >= validDurationMill) {
                                campaigns.add(c);
                            }
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return campaigns;
    }

    /**
     * Synchronized, so this runs one at a time with the other synchronized deletes on this
     * instance. Failures are logged under TAG rather than thrown.
     */
    public final synchronized void removeCampaignsBefore(long createTimeFrom, String unitId) {

        try {

            this.campaignDb.deleteCampaignsBefore(createTimeFrom, unitId);
        } catch (Exception e) {
            e.printStackTrace();
            SdkLog.error(TAG, e.getMessage());
        }

    }

    public final void removeCampaign(CampaignEx campaignEx) {
        try {
            if (campaignEx != null && !TextUtils.isEmpty(campaignEx.getId())) {
                // Deletion is keyed by campaign id together with its request id; a campaign
                // without an id is skipped.
                this.campaignDb.deleteCampaign(campaignEx.getId(), campaignEx.getRequestId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void recordCampaignState(CampaignEx campaignEx, String campaignUnitId) {
        try {
            if (campaignEx != null && !TextUtils.isEmpty(campaignUnitId)) {
                // For bid campaigns the in-memory ResourceCache entry for that request is dropped
                // before the database state is updated.
                if (campaignEx.isBidCampaign()) {
                    ResourceCache.removeCampaign(campaignUnitId, campaignEx.getRequestId());
                }
                this.campaignDb.updateCampaignState(campaignEx.getId(), campaignUnitId, campaignEx.isBidCampaign(), campaignEx.getRequestId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void updateUnitData(String unit, String protectedData) {
        if (this.campaignDb != null && !TextUtils.isEmpty(unit)) {
            this.campaignDb.updateUnitData(unit, protectedData);
        }
    }

    public final void saveCampaigns(String unitId, String requestId, List<CampaignEx> campaigns) {
        try {
            // Only the request id and a non-empty list are checked here; the unit id may be empty,
            // and the trailing argument is always 0.
            if (!TextUtils.isEmpty(requestId) && campaigns != null && campaigns.size() > 0) {
                this.campaignDb.saveCampaigns(campaigns, unitId, requestId, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * There is no try block, so a DAO exception propagates to the caller; a null DAO is skipped
     * silently.
     */
    public final void insertCampaigns(String unitId, List<CampaignEx> campaigns) {
        if (!TextUtils.isEmpty(unitId) && campaigns != null && campaigns.size() > 0) {
            if (this.campaignDb != null) {
                this.campaignDb.insertCampaigns(unitId, campaigns);
            }
        }
    }

    public final void saveCampaignsWithRid(String requestId, List<CampaignEx> campaigns, String unitId) {
        try {
            if (!TextUtils.isEmpty(requestId) && campaigns != null && campaigns.size() > 0) {
                if (this.campaignDb != null) {
                    this.campaignDb.saveCampaignsWithRid(requestId, campaigns, unitId);
                }
            }
        } catch (Exception e) {
            SdkLog.error(TAG, e.getMessage());
        }
    }

    /**
     * Also requires a non-empty unit id, and like insertCampaigns it lets DAO exceptions reach the
     * caller.
     */
    public final void saveCampaignsWithType(String requestId, List<CampaignEx> campaigns, String unitId, int type) {

        if (!TextUtils.isEmpty(requestId) && campaigns != null && campaigns.size() > 0 && !TextUtils.isEmpty(unitId)) {
            if (this.campaignDb != null) {
                this.campaignDb.saveCampaignsWithType(requestId, campaigns, unitId, type);
            }
        }
    }


    /**
     * Counts only campaigns in ready state 0, with no age check and no load-timeout exception, so
     * the result can differ from the size of getValidCampaigns. An empty unit id, a null query
     * result or an error gives 0.
     */
    public final int countReadyCampaigns(String unitId, int tabId, boolean isBid, String requestId) {
        try {
            if (!TextUtils.isEmpty(unitId)) {
                List<CampaignEx> cs = new ArrayList<>();
                List<CampaignEx> cache = null;
                if (isBid) {
                    cache = this.campaignDb.queryCampaignsByRequestId(unitId, 0, 0, tabId, requestId);
                } else {
                    cache = this.campaignDb.queryCampaignsByBid(unitId, 0, 0, tabId, false);
                }
                if (cache != null) {
                    for (CampaignEx c : cache) {
                        if (c != null && c.getReadyState() == 0) {
                            cs.add(c);
                        }
                    }
                    return cs.size();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * isBid goes straight to the DAO's bid filter; unlike the other lookups, a bid query here is
     * not narrowed by request id.
     */
    public final List<CampaignEx> queryCampaigns(String unitId, int tabId, boolean isBid) {
        try {
            if (TextUtils.isEmpty(unitId)) {
                return null;
            }
            return this.campaignDb.queryCampaignsByBid(unitId, 0, 0, tabId, isBid);
        } catch (Exception e) {
            SdkLog.error(TAG, e.getLocalizedMessage());
        }
        return null;
    }

    /**
     * A request expires at createTime plus its cache duration in seconds. For example, with
     * duration 0 and a window of 3600 s, a record created at time t expires at t + 3,600,000 ms
     * and is deleted once now passes that point.
     */
    public final void clearExpiredCampaigns(String unitId) {
        try {
            if (TextUtils.isEmpty(unitId)) {
                return;
            }

            ConcurrentHashMap<String, CampaignRequestInfo> campaigns = this.campaignDb.queryRequestInfoMap(unitId);
            if (campaigns != null && campaigns.size() > 0) {
                AdConfig config = ConfigManager.getInstance().loadConfig(SdkController.getInstance().getAppId());
                if (config == null) {
                    // The getInstance result is unused here; the default config replaces the
                    // missing one.
                    ConfigManager.getInstance();
                    config = DefaultConfig.createDefaultConfig();
                }
                long windowSeconds = config != null ? config.getWindowSeconds() : 0;
                long nowMill = System.currentTimeMillis();
                for (CampaignRequestInfo campaign : campaigns.values()) {
                    if (campaign != null) {
                        long duration = campaign.getCacheDuration();
                        // no own duration: fall back to the configured window
                        if (duration <= 0) {
                            duration = windowSeconds;
                        }
                        long expired = duration * 1000 + campaign.getCreateTime();
                        // Records without a request id are never deleted, because deletion is
                        // keyed on it.
                        if (expired < nowMill && !TextUtils.isEmpty(campaign.getRequestId())) {
                            SdkLog.error(StringDecoder.decode(""), StringDecoder.decode("") + campaign.getRequestId());
                            deleteCampaignById(unitId, campaign.getRequestId());
                        }
                    }
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the first size-minus-max request records in the order the DAO returns them, both in
     * the database and in ResourceCache. For example, 7 records with max 5 remove indices 0 and 1;
     * a max of 0 or less removes all of them.
     */
    public final void trimCampaigns(String unitId, int max) {
        try {
            List<CampaignRequestInfo> campaigns = this.campaignDb.queryRequestInfoList(unitId);
            if (campaigns != null && campaigns.size() > 0) {
                int sub = campaigns.size() - max;
                if (sub > 0) {
                    for (int i = 0; i < sub; i++) {
                        deleteCampaignById(unitId, campaigns.get(i).getRequestId());
                        ResourceCache.removeCampaign(unitId, campaigns.get(i).getRequestId());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void deleteCampaign(String unitId, String campaignId) {
        if (this.campaignDb != null) {
            this.campaignDb.removeCampaign(unitId, campaignId);
        }
    }

    /**
     * Like getValidCampaigns, but it keeps ready campaigns only and uses plctb with the app
     * config's window in seconds instead of the video cache check interval.
     */
    public final List<CampaignEx> getLoadableCampaigns(String unitId, int tabId, boolean isBid, String requestId) {
        ArrayList<CampaignEx> cs = null;
        try {
            String mAppId = SdkController.getInstance().getAppId();
            AdConfig adConfig = ConfigManager.getInstance().loadConfig(mAppId);
            long tValue;
            if (adConfig != null) {
                tValue = adConfig.getWindowSeconds();
            } else {
                ConfigManager.getInstance();
                tValue = DefaultConfig.createDefaultConfig().getWindowSeconds();
            }
            // Converts the window to milliseconds, for example 3600 s to 3,600,000 ms, to compare
            // with the elapsed time since the timestamp.
            tValue *= 1000;
            if (!TextUtils.isEmpty(unitId)) {
                List<CampaignEx> temCs;
                if (isBid) {
                    temCs = this.campaignDb.queryCampaignsByRequestId(unitId, 0, 0, tabId, requestId);
                } else {
                    temCs = this.campaignDb.queryCampaignsByBid(unitId, 0, 0, tabId, false);
                }
                long nowMill = System.currentTimeMillis();
                if (temCs != null) {
                    cs = new ArrayList<>();
                    for (CampaignEx c : temCs) {
                        if (c != null && c.getReadyState() == 0) {
                            long plct = c.getPlctb() * 1000;
                            long validDurationMill = nowMill - c.getTimestamp();
                            if (plct <= 0 && tValue >= validDurationMill || plct > 0 && plct >= validDurationMill) {
                                cs.add(c);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cs;
    }

    /**
     * Limit type 0 disables reporting; type 2 sets the flag passed to both the pending query and
     * the delete. Each pending campaign is logged to CacheEventLog as its unit id, id, notice
     * request id and CMPT URL joined by decoded separators.
     */
    public final synchronized void reportPendingCampaigns(String unitId, int tabId) {
        try {
            AdConfig config = ConfigManager.getInstance().loadConfig(SdkController.getInstance().getAppId());
            if (config == null) {
                ConfigManager.getInstance();
                config = DefaultConfig.createDefaultConfig();
            }
            int policy = config.getLimitType();
            if (policy == 0) {
                return;
            }
            List<CampaignEx> cs = this.campaignDb.queryPendingCampaigns(unitId, tabId, policy == 2);
            if (cs != null && cs.size() > 0) {
                for (CampaignEx campaign : cs) {
                    String rId = campaign.getRequestIdNotice();
                    String id = campaign.getId();
                    String unitId2 = campaign.getCampaignUnitId();
                    String cmptUrl = campaign.getCMPTEntryUrl();
                    CacheEventLog.record(unitId2 + StringDecoder.decode("") + id
                            + StringDecoder.decode("") + rId
                            + StringDecoder.decode("") + cmptUrl);
                }
            }
            // Runs even when no pending campaigns were found, with the same unit, tab and flag as
            // the query.
            this.campaignDb.deletePendingCampaigns(unitId, tabId, policy == 2);
        } catch (Exception e) {
            SdkLog.error(TAG, e.getMessage());
        }
    }

    /**
     * Removes every row stored under this request id for the unit. It is used by both expiry and
     * trimming, so those deletes are serialised on this instance.
     */
    public final synchronized void deleteCampaignById(String unitId, String requestId) {
        try {
            this.campaignDb.deleteByRequestId(requestId, unitId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
