/*
 * Tracks ad preload requests by url key and retries them on a timer. addRequest builds or reuses a
 * CacheEntry, stores it in the LRU cache when its ad type is cacheable, and schedules a delayed
 * message 1. The main-looper MessageHandler turns that message into updateEntry, which moves the
 * entry from the LRU cache into pendingMap and starts a load through AdLoader2. Message 2, posted
 * by NetworkReceiver, runs the same move for every cached key. The static timing and limit fields
 * are overwritten from AdConfig when the singleton is built.
 */
package com.anythink.expressad.cache;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.log.TextBuilders;
import app.strings.StringDecoder;

import com.anythink.core.common.config.SdkCore;
import com.anythink.expressad.config.AdConfig;
import com.anythink.expressad.config.ConfigManager;
import com.anythink.expressad.foundation.model.Campaign2;
import com.anythink.expressad.foundation.setup.SdkInfo;
import com.anythink.expressad.foundation.util.UrlUtils;
import com.anythink.expressad.loader2.AdLoader2;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class PreloadManager {
   private static String cachePrefix = StringDecoder.decodeString("");
   public static String suffix = StringDecoder.decodeString("");
   public static final int STATE_PENDING = 1;
   public static final int STATE_LOADED = 2;
   /**
    * Delay in milliseconds before a scheduled entry is processed; the constructor replaces it with
    * the configured seconds times 1000, so 10 becomes 10000.
    */
   public static int messageDelay = 10000;
   public static int maxCount = 3;
   public static int cacheSize = 50;
   /**
    * An entry older than its start time plus this many milliseconds is neither cached, loaded nor
    * rescheduled; the default 600000 is ten minutes.
    */
   public static int expireMillis = 600000;
   /**
    * When zero, addRequest skips caching for TYPE_NATIVE and TYPE_INTERSTITIAL; nativeCacheLimit
    * does the same for TYPE_REWARD and TYPE_BANNER.
    */
   private static int videoCacheLimit = 0;
   private static int nativeCacheLimit = 0;
   public static int TYPE_UNKNOWN = 0;
   public static int TYPE_REWARD = 1;
   public static int TYPE_BANNER = 2;
   public static int TYPE_INTERSTITIAL = 3;
   public static int TYPE_NATIVE = 4;
   public static int TYPE_SPLASH = 5;
   /**
    * Holds entries already handed to the loader; addRequest takes an entry back out when the same
    * key is requested again.
    */
   private ConcurrentHashMap<String, CacheEntry> pendingMap = new ConcurrentHashMap();
   private LruCache2 lruCache;
   /**
    * Bound to the main looper, so every scheduled and network-triggered update runs on the main
    * thread.
    */
   private final Handler handler = new PreloadManager.MessageHandler(Looper.getMainLooper());

   private PreloadManager() {
      // The cache is built before the config is read, so it uses the default cacheSize of 50.
      this.lruCache = new LruCache2(cacheSize);
      ConfigManager.getInstance();
      SdkInfo.getInstance().getAppId();
      AdConfig adConfig = ConfigManager.getAppConfig();
      // These are static fields, so the values read here apply to every later use, including retry
      // checks in updateEntry.
      maxCount = adConfig.getMaxCount();
      messageDelay = adConfig.getMessageDelay() * 1000;
      expireMillis = adConfig.getExpireSeconds() * 1000;
      videoCacheLimit = adConfig.getVideoCacheLimit();
      nativeCacheLimit = adConfig.getNativeCacheLimit();
      this.registerNetworkReceiver();
   }

   public static PreloadManager getInstance() {
      return PreloadManager.SingletonHolder.getInstance();
   }

   private void flushPending() {
      LruCache2 cache;
      if ((cache = this.lruCache) != null) {
         Iterator iterator = cache.keys().iterator();

         while(iterator.hasNext()) {
            String key = (String)iterator.next();
            this.updateEntry(key, CacheEntry.STATE_LOADING);
         }

      }
   }

   /**
    * Moves the entry for key out of the LRU cache into pendingMap with the given state and starts
    * its load; when the key is no longer cached, it may instead reschedule the pending entry.
    */
   private void updateEntry(String key, int state) {
      LruCache2 cache;
      if ((cache = this.lruCache) != null) {
         CacheEntry entry = (CacheEntry)cache.get(key);
         // The entry is taken out of the cache before the expiry check, so an expired entry is
         // dropped from both maps.
         this.lruCache.remove(key);
         if (entry != null) {
            if (System.currentTimeMillis() > entry.getStartTime() + (long)expireMillis) {
               return;
            }

            entry.setState(state);
            this.pendingMap.put(key, entry);
            // Rebuilds the load url by appending a separator and the suffix to the key, the parts
            // addRequest strips when it forms the key.
            String url = UrlUtils.countQueryParams(key) == 0 ? TextBuilders.newBuilder(key).append(StringDecoder.decodeString("")).append(suffix).toString() : TextBuilders.newBuilder(key).append(StringDecoder.decodeString("")).append(suffix).toString();
            Campaign2 campaign = entry.getCampaign();
            AdLoader2.loadAdWithOptions(SdkCore.getInstance().getAppContext(), campaign, entry.getUnitId(), url, entry.isVideo(), entry.isNative(), entry.getAdType());
         } else {
            entry = (CacheEntry)this.pendingMap.get(key);
            if (entry == null) {
               return;
            }

            if (System.currentTimeMillis() > entry.getStartTime() + (long)expireMillis) {
               return;
            }

            // Retries stop once the count reaches maxCount (with 3, a count of 3 stops), and
            // STATE_LOADING never reschedules, so a full flush cannot start new timers.
            if (entry.getCount() < maxCount && state != CacheEntry.STATE_LOADING) {
               this.scheduleMessage(key);
            }
         }

      }
   }

   private void scheduleMessage(String key) {
      Message message;
      (message = this.handler.obtainMessage()).what = 1;
      message.obj = key;
      this.handler.sendMessageDelayed(message, (long)messageDelay);
   }

   private void addToCache(String key, CacheEntry entry) {
      if (this.lruCache == null) {
         this.lruCache = new LruCache2(cacheSize);
      }

      this.lruCache.put(key, entry);
   }

   /**
    * Groups the native and interstitial types, whose caching is gated by videoCacheLimit.
    */
   private static boolean isSpecialType(int adType) {
      return adType == TYPE_NATIVE || adType == TYPE_INTERSTITIAL;
   }

   /**
    * Groups the reward and banner types, whose caching is gated by nativeCacheLimit.
    */
   private static boolean isOtherType(int adType) {
      return adType == TYPE_REWARD || adType == TYPE_BANNER;
   }

   private static boolean isAnyType(int adType) {
      return isSpecialType(adType) || isOtherType(adType) || adType == TYPE_SPLASH;
   }

   private void registerNetworkReceiver() {
      try {
         // The receiver is created and registered at most once; a failure to register is only
         // printed.
         if (null == receiver) {
            receiver = new NetworkReceiver(this);
            Context context;
            if ((context = SdkCore.getInstance().getAppContext()) != null) {
               IntentFilter filter = new IntentFilter(StringDecoder.decodeString(""));
               context.registerReceiver(receiver, filter);
            }
         }

      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   private BroadcastReceiver receiver;

   private void unregisterReceiver() {
      if (null != receiver) {
         Context context;
         if ((context = SdkCore.getInstance().getAppContext()) != null) {
            context.unregisterReceiver(receiver);
            return;
         }
      }

   }

   public static Handler getHandler(PreloadManager manager) {
      return manager.handler;
   }

   public static void dispatchState(PreloadManager manager, String key, int state) {
      manager.updateEntry(key, state);
   }

   public static void clearAll(PreloadManager manager) {
      LruCache2 cache;
      if ((cache = manager.lruCache) != null) {
         // keys returns a copy, so updateEntry can remove keys from the cache while this loop
         // runs.
         Iterator iterator = cache.keys().iterator();

         while(iterator.hasNext()) {
            String key = (String)iterator.next();
            manager.updateEntry(key, CacheEntry.STATE_LOADING);
         }

      }
   }

   public final void addRequest(String url, String requestId, Campaign2 campaign, String placementId, boolean video, boolean nativeAd, int adType) {
      // Requests with an unknown type or an empty url are ignored.
      if (isSpecialType(adType) || isOtherType(adType) || adType == TYPE_SPLASH) {
         if (!TextUtils.isEmpty(url)) {
            // entries are keyed by the url without the appended suffix
            String key = url.replace(new StringBuilder(StringDecoder.decodeString("")).append(suffix).toString(), "").replace(new StringBuilder(StringDecoder.decodeString("")).append(suffix).toString(), "");
            if (this.pendingMap == null) {
               this.pendingMap = new ConcurrentHashMap();
            }

            CacheEntry entry;
            // A reused pending entry keeps its count and start time; its request id is replaced
            // unless it is still loading.
            if ((entry = (CacheEntry)this.pendingMap.remove(key)) == null) {
               entry = new CacheEntry(url, requestId);
               entry.setAdType(adType);
               entry.setVideo(video);
               entry.setNative(nativeAd);
               entry.setCampaign(campaign);
               entry.setPlacementId(placementId);
            } else if (entry.getState() != CacheEntry.STATE_LOADING) {
               entry.setRequestId(requestId);
            }

            boolean cacheable = false;
            if (isSpecialType(adType) && videoCacheLimit != 0) {
               cacheable = true;
            }

            if (isOtherType(adType) && nativeCacheLimit != 0) {
               cacheable = true;
            }

            // Splash requests are always cacheable, whatever the configured limits.
            if (adType == TYPE_SPLASH) {
               cacheable = true;
            }

            if (cacheable) {
               // Only unexpired entries are cached; an expired one is dropped.
               if (System.currentTimeMillis() < entry.getStartTime() + (long)expireMillis) {
                  if (this.lruCache == null) {
                     this.lruCache = new LruCache2(cacheSize);
                  }

                  this.lruCache.put(key, entry);
                  // A timer is started only for an idle entry with count at or below maxCount.
                  if (entry.getState() == CacheEntry.STATE_IDLE && entry.getCount() <= maxCount) {
                     this.scheduleMessage(key);
                  }
               } else {
                  entry.getState();
               }
            }
         }
      }
   }

   /**
    * The byte argument is ignored; only SingletonHolder calls this constructor.
    */
   public PreloadManager(byte marker) {
      this();
   }

   public static final class SingletonHolder {
      /**
       * Created when the holder class is first initialized, on the first getInstance call; the
       * JVM's class initialization runs this once even with concurrent callers.
       */
      private static PreloadManager INSTANCE = new PreloadManager((byte) 0);

      private SingletonHolder() {
      }

      public static PreloadManager getInstance() {
         return INSTANCE;
      }
   }

   public static final class MessageHandler extends Handler {
      public MessageHandler(Looper looper) {
         super(looper);
      }

      @Override
      public final void handleMessage(@NonNull Message message) {
         // Message 1 comes from scheduleMessage and reprocesses one key as idle; message 2 comes
         // from NetworkReceiver and reprocesses every cached key; a non-string obj is ignored.
         switch(message.what) {
         case 1:
            Object obj = message.obj;
            if (obj instanceof String) {
               String key = (String)obj;
               PreloadManager.dispatchState(PreloadManager.getInstance(), key, CacheEntry.STATE_IDLE);
               return;
            }
            break;
         case 2:
            PreloadManager.clearAll(PreloadManager.getInstance());
         }

      }
   }
}
