/*
 * Process-wide map from an ad unit id plus creative id to a CampaignConfig, reached through a
 * lazily created holder singleton. Keys are the two ids joined by keySeparator, so add and remove
 * must be given the same pair to reach the same entry.
 */
package com.anythink.expressad.reward.control;

import java.util.concurrent.ConcurrentHashMap;

import strings.StringDecoder;
import com.anythink.expressad.g.Jsonable;
import com.anythink.expressad.videocommon.config2.CampaignConfig;

public final class CampaignCache implements Jsonable {

    private ConcurrentHashMap<String, CampaignConfig> campaigns;
    private static final String keySeparator = StringDecoder.decodeString("");

    /**
     * Holder idiom: INSTANCE is created when InstanceHolder is first loaded, which happens on the
     * first getInstance call, and the class loader makes that creation thread safe.
     */
    public static final class InstanceHolder {

        private static final CampaignCache INSTANCE = new CampaignCache();

        private InstanceHolder() {
        }

        public static CampaignCache get() {
            return INSTANCE;
        }
    }

    private CampaignCache() {
        this.campaigns = new ConcurrentHashMap<String, CampaignConfig>();
    }

    public static CampaignCache getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Returns the removed config, or null when the key was absent; concatenation turns a null id
     * into the text null, so no exception arises from the key.
     */
    public final CampaignConfig removeCampaign(String adUnitId, String creativeId) {
        String key;
        try {
            key = adUnitId + keySeparator + creativeId;
            return campaigns.remove(key);
        } catch (Exception e) {
            e.getMessage();
            return null;
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * A null campaign skips the remove and reaches put, where ConcurrentHashMap throws
     * NullPointerException; the catch swallows it and any existing entry stays in place.
     */
    public final void addCampaign(String adUnitId, String creativeId, CampaignConfig campaign) {
        try {
            String key = adUnitId + keySeparator + creativeId;
            if (campaign != null && campaigns.containsKey(key)) {
                campaigns.remove(key);
            }
            campaigns.put(key, campaign);
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
