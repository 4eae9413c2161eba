/*
 * Base for ad load tasks. load stores the config, the activity's text form, the callback and the
 * start time, then hands off to the subclass's performLoad. Once the subclass has an ad, it calls
 * register, which records the load time, queues the task in the shared AdCache under its slot and
 * notifies the callback. show and dispatchDefault both route to the subclass's dispatch. getConfig
 * needs load to have run first.
 */
package ads.base;

import android.app.Activity;

import com.telvatro.phoneclean.core.ad.impl.callback.AdInnerCallback;

import java.util.ArrayList;
import java.util.List;

import adcache.AdCache;
import adconfig.AdConfig;
import app.checks.NullChecks;
import app.strings.ReflectHelper;

public abstract class AdLoadTask {

  public long startTime;

  public long loadTime;

  public boolean loaded = false;

  public AdConfig config;

  public String activityName = "";

  public AdInnerCallback callback;

  // Calls dispatch with the default code of 0.
  public static void dispatchDefault(AdLoadTask task, Object result, int code, int mask,
                                     Object marker) {
    task.dispatch(result, 0);
  }

  public abstract void performShow();

  public abstract void performLoad(Activity activity);

  public final AdConfig getConfig() {
    if (config != null) {
      return config;
    }
    // This is reached only when load has not set a config. If the helper returns, throw null
    // raises a NullPointerException, so the method never returns null.
    NullChecks.throwUninitialized(ReflectHelper.decodeString("2rfJ"));
    throw null;
  }

  public final void load(Activity activity, AdConfig data, AdInnerCallback mAdInnerCallback) {
    config = data;
    activityName = String.valueOf(activity);
    callback = mAdInnerCallback;
    startTime = System.currentTimeMillis();
    if (callback != null) {
      callback.onAdShow();
    }
    performLoad(activity);
  }

  public final void register() {
    loadTime = System.currentTimeMillis();
    // 添加缓存
    if (getConfig().slotId != 0) {
      AdCache cache = AdCache.instance;
      int slot = getConfig().slotId;
      List list = (List) cache.slotQueues.get(slot);
      if (list == null) {
        list = new ArrayList();
      }
      // The contains check stops a repeated register call from queuing the same task twice in one
      // slot.
      if (!list.contains(this)) {
        list.add(this);
        cache.slotQueues.put(slot, list);
      }
    }
    if (this.callback != null) {
      this.callback.onAdLoaded(this);
    }
  }

  public abstract void dispatch(Object result, int code);

  public final void show(Object result, int code) {
    dispatch(result, code);
  }
}
