/*
 * Keeps campaign settings per app and unit, plus one global video config, inside a lazily created
 * singleton. Settings live in a static map keyed by a string built from the app id and the unit
 * id. getSettings fills a missing entry from PreferenceStore, while getOrCreateSettings fills it
 * with built-in defaults; both hold the instance lock while they read and write the map.
 * preloadSettings takes the app id from SdkInfo, gets or creates the settings, and asks
 * ResourceCache to load the creative id when nothing is cached for it.
 */
package com.anythink.expressad.videocommon.config2;

import android.text.TextUtils;

import com.anythink.expressad.foundation.setup.SdkInfo;
import com.anythink.expressad.foundation.local.storage.PreferenceStore;
import com.anythink.expressad.videocommon.cache.ResourceCache;
import com.anythink.expressad.videocommon.config.ConfigItem;
import com.anythink.expressad.videocommon.config.KeyValue;
import com.anythink.expressad.videocommon.config.SettingItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public class VideoSettingsManager {
   public static final String KEY_PREFIX = ReflectHelper.decodeString("");
   /**
    * Volatile, so the double-checked lock in getInstance publishes a fully constructed object to
    * other threads.
    */
   private static volatile VideoSettingsManager instance;
   private static final String DEFAULT_KEY = ReflectHelper.decodeString("");
   /**
    * Shared by every caller and keyed by the app-plus-unit string; the two settings accessors
    * touch it only while holding lock.
    */
   private static Map<String, CampaignConfig> settingsCache = new HashMap(3);
   private Object lock = new Object();
   public VideoConfig config = null;

   /**
    * Starts with default values, so getConfig returns them until something replaces config.
    */
   private VideoSettingsManager() {
      this.config = createDefaultConfig();
   }

   /**
    * The outer check skips locking once the instance exists; the inner check stops two threads
    * that both saw null from each building one.
    */
   public static VideoSettingsManager getInstance() {
      if(instance == null) {
         synchronized(VideoSettingsManager.class) {
            if(instance == null) {
               instance = new VideoSettingsManager();
            }
         }
      }

      return instance;
   }

   /**
    * Builds fresh default settings: one SettingItem(1, 60, null), every field reset, and allowed
    * types 4 and 6. If a step throws, the exception is printed and the partly filled object is
    * still returned.
    */
   private static CampaignConfig createSettings(boolean isReward) {
      CampaignConfig settings = new CampaignConfig();

      try {
         List items = new ArrayList();
         items.add(new SettingItem(1, 60, (KeyValue)null));
         settings.setItems(items);
         settings.resetInterval();
         settings.resetFrequency();
         settings.resetMaxShow();
         settings.resetOfferType();
         settings.resetMaxLoad();
         settings.resetOrientation();
         settings.resetRetryLimit();
         settings.resetClosePercent();
         settings.resetMaxDuration();
         settings.resetDelay();
         settings.resetMaxCount();
         settings.resetSkipTime();
         settings.resetThreshold();
         settings.resetCloseAfter();
         // Reward placements get ad type 5; all others get -1.
         if(isReward) {
            settings.setAdType(5);
         } else {
            settings.setAdType(-1);
         }

         settings.resetDayCount();
         settings.resetClickLimit();
         settings.resetShowMode();
         settings.resetCacheMode();
         settings.resetLoadCount();
         ArrayList<Integer> list = new ArrayList<>();
         list.add(Integer.valueOf(4));
         list.add(Integer.valueOf(6));
         settings.setAllowedTypes(list);
      } catch (Exception ex) {
         ex.printStackTrace();
      }

      return settings;
   }

   /**
    * Does nothing for a null or empty id; otherwise hands the load to ResourceCache with a new
    * callback.
    */
   private void fetchSettings(String placementId) {
      if(!TextUtils.isEmpty(placementId)) {
         ResourceCache.getInstance().load(placementId, new ConfigLoadCallback());
      }

   }

   /**
    * Returns true only for a JSON object whose named array has a first element with a non-empty
    * string field. Malformed JSON or any other exception leaves the result false.
    */
   private static boolean isValidResponse(String response) {
      boolean ret = false;

      try {
         if(!TextUtils.isEmpty(response)) {
            JSONObject json = new JSONObject(response);
            JSONArray jData = json.optJSONArray(ReflectHelper.decodeString(""));
            if(jData != null) {
               String creativeId = jData.optJSONObject(0).optString(ReflectHelper.decodeString(""));
               if(jData.length() > 0 && !TextUtils.isEmpty(creativeId)) {
                  ret = true;
               }
            }
         }
      } catch (Exception ex) {
         ex.printStackTrace();
      }

      return ret;
   }

   /**
    * Builds a new object on every call: three count limits of 1000, one cache item set to 1, then
    * each interval and the retry count reset.
    */
   public static VideoConfig createDefaultConfig() {
      VideoConfig config = new VideoConfig();
      HashMap countLimits = new HashMap(5);
      countLimits.put(ReflectHelper.decodeString(""), Integer.valueOf(1000));
      countLimits.put(ReflectHelper.decodeString(""), Integer.valueOf(1000));
      countLimits.put(ReflectHelper.decodeString(""), Integer.valueOf(1000));
      HashMap cacheItems = new HashMap(3);
      cacheItems.put(ReflectHelper.decodeString(""), new ConfigItem(ReflectHelper.decodeString(""), 1));
      config.setCountLimits(countLimits);
      config.setCacheItems(cacheItems);
      config.resetRefreshInterval();
      config.resetRetryInterval();
      config.resetExpireInterval();
      config.resetCleanInterval();
      config.resetRetryCount();
      return config;
   }

   /**
    * On a miss, whatever parseFromString returns for the stored preference string is put in the
    * map, so later calls for that key skip the store.
    */
   public final CampaignConfig getSettings(String appId, String unitId) {
      synchronized(this.lock) {
         String key = (new StringBuilder(ReflectHelper.decodeString(""))).append(appId).append(ReflectHelper.decodeString("")).append(unitId).toString();
         if(settingsCache.containsKey(key)) {
            return (CampaignConfig)settingsCache.get(key);
         } else {
            CampaignConfig settings = CampaignConfig.parseFromString(PreferenceStore.getInstance().getString(key));
            settingsCache.put(key, settings);
            return settings;
         }
      }
   }

   /**
    * Never reads PreferenceStore. On a miss it stores defaults, and a later getSettings for the
    * same key then returns those defaults.
    */
   public final CampaignConfig getOrCreateSettings(String appId, String unitId, boolean isReward) {
      synchronized(this.lock) {
         String key = (new StringBuilder(ReflectHelper.decodeString(""))).append(appId).append(ReflectHelper.decodeString("")).append(unitId).toString();
         CampaignConfig settings = (CampaignConfig)settingsCache.get(key);
         if(settings == null) {
            settings = createSettings(isReward);
            settingsCache.put(key, settings);
         }

         return settings;
      }
   }

   public final void preloadSettings(String unitId, boolean isReward) {
      if(!TextUtils.isEmpty(unitId)) {
         String appId = SdkInfo.getInstance().getAppId();
         CampaignConfig settings = getInstance().getOrCreateSettings(appId, unitId, isReward);
         // Starting empty means null settings, or settings without a creative id, never trigger a
         // load.
         String campaignId = "";
         if(settings != null) {
            campaignId = settings.getCreativeId();
         }

         // only fetch when nothing is cached for this id yet
         if(!TextUtils.isEmpty(campaignId)) {
            // A non-empty cached text counts as already loaded, so the creative id is fetched at
            // most until the cache holds it.
            String cacheText = ResourceCache.getInstance().getCached(campaignId);
            if(TextUtils.isEmpty(cacheText) && !TextUtils.isEmpty(campaignId)) {
               ResourceCache.getInstance().load(campaignId, new ConfigLoadCallback());
            }
         }

      }
   }

   public final VideoConfig getConfig() {
      VideoConfig current = this.config;
      // The fallback is not assigned to config, so each call while config is null builds a new
      // default.
      return current == null?createDefaultConfig():current;
   }

   /**
    * Receives the outcome of loads started by fetchSettings and preloadSettings.
    */
   class ConfigLoadCallback implements ResourceCallback {
      public final void onFailed(String msg) {
      }

      public final void onSuccess(String data) {
      }
   }

   public final CampaignConfig getConfig(android.content.Context context, String unitId, boolean isReward) {
      return null;
   }
}
