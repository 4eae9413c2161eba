/*
 * Builds a placement configuration from a JSON string. The static parse method creates an instance
 * and reads each setting under keys produced by ReflectHelper.decodeString. Most settings go
 * through setters inherited from BaseConfig, and three are kept in this class's own fields. Some
 * integer codes are remapped before storing, and some absent keys get fixed defaults. Nested
 * sections are parsed in their own try blocks, so a bad section skips only its fields. Parsing
 * never throws; on failure it returns whatever was filled in so far.
 */
package com.anythink.core.common.cache2;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.strings.ReflectHelper;

/**
 * Extends BaseConfig with three integers that parse assigns directly; they are read back through
 * getFetchMode, getFillMode and getShowMode.
 */
public final class PlacementConfig extends BaseConfig {
  /**
   * Holds a remapped code (1 becomes 0, 2 becomes 1, anything else unchanged) and is returned by
   * getFetchMode.
   */
  private int loadMode;
  /**
   * Holds the raw integer from JSON with no remapping, 0 when the key is absent, and is returned
   * by getFillMode.
   */
  private int showMode2;
  /**
   * Holds a raw integer that defaults to 0 when absent and is returned by getShowMode.
   */
  private int priority3;

  private void setShowMode2(int showMode2) {
    this.showMode2 = showMode2;
  }

  private void setLoadMode(int i) {
    this.loadMode = i;
  }

  private void setPriority3(int i) {
    this.priority3 = i;
  }

  /**
   * Never returns null. For null or empty input the fresh instance comes back without any of the
   * defaults assigned below, so values such as minPages keep their BaseConfig starting value
   * instead of becoming 1.
   */
  public static PlacementConfig parse(String config) {
    PlacementConfig placementConfig = new PlacementConfig();
    if (TextUtils.isEmpty(config)) {
      return placementConfig;
    } else {
      try {
        // Malformed JSON throws here, and the outer catch returns the still-untouched instance.
        JSONObject jsonObject = new JSONObject(config);
        // optInt yields 0 when a key is missing or its value isn't numeric, so unguarded reads
        // like this store 0 for absent settings.
        placementConfig.setLoadTotal(jsonObject.optInt(ReflectHelper.decodeString("")));
        int showTimes = jsonObject.optInt(ReflectHelper.decodeString(""));
        // Shifts only codes 1 and 2 down by one: JSON 1 stores 0 and JSON 2 stores 1, while 0, 3
        // or any other value passes through unchanged. The local showTimes is reused for the next
        // several remapped reads.
        if (showTimes == 1) {
          showTimes = 0;
        } else if (showTimes == 2) {
          showTimes = 1;
        }

        placementConfig.setShowCount(showTimes);
        placementConfig.setClickCount(jsonObject.optInt(ReflectHelper.decodeString("")));
        // The has check keeps the BaseConfig default when the key is absent, instead of
        // overwriting it with optInt's 0.
        if (jsonObject.has(ReflectHelper.decodeString(""))) {
          placementConfig.setRetryLimit(jsonObject.optInt(ReflectHelper.decodeString("")));
        }

        showTimes = jsonObject.optInt(ReflectHelper.decodeString(""));
        // This mapping also covers 3, so JSON 3 stores 2 while JSON 4 stays 4.
        if (showTimes == 1) {
          showTimes = 0;
        } else if (showTimes == 2) {
          showTimes = 1;
        } else if (showTimes == 3) {
          showTimes = 2;
        }

        placementConfig.setViewCount(showTimes);
        showTimes = jsonObject.optInt(ReflectHelper.decodeString(""));
        if (showTimes == 1) {
          showTimes = 0;
        } else if (showTimes == 2) {
          showTimes = 1;
        }

        placementConfig.setDeliveryCount(showTimes);
        placementConfig.setRequestLimit(jsonObject.optInt(ReflectHelper.decodeString("")));
        showTimes = jsonObject.optInt(ReflectHelper.decodeString(""));
        if (showTimes == 1) {
          showTimes = 0;
        } else if (showTimes == 2) {
          showTimes = 1;
        }

        // Uses the same 1 to 0 and 2 to 1 mapping, stored in this class's own field for
        // getFetchMode.
        placementConfig.loadMode = showTimes;
        placementConfig.setCacheTtl(jsonObject.optInt(ReflectHelper.decodeString("")));
        placementConfig.setRetryCount(jsonObject.optInt(ReflectHelper.decodeString("")));
        placementConfig.setBatchSize(jsonObject.optInt(ReflectHelper.decodeString("")));
        // Stored raw, unlike loadMode, so JSON 2 stays 2 here.
        placementConfig.showMode2 = jsonObject.optInt(ReflectHelper.decodeString(""));
        placementConfig.setConcurrency(jsonObject.optInt(ReflectHelper.decodeString("")));
        placementConfig.setSortOrder(jsonObject.optInt(ReflectHelper.decodeString("")));
        placementConfig.setWidthPx(jsonObject.optInt(ReflectHelper.decodeString("")));
        placementConfig.setHeightPx(jsonObject.optInt(ReflectHelper.decodeString("")));
        placementConfig.setMaxAge(jsonObject.optLong(ReflectHelper.decodeString("")));
        placementConfig.setWeight(jsonObject.optInt(ReflectHelper.decodeString("")));
        placementConfig.setRank(jsonObject.optInt(ReflectHelper.decodeString("")));
        placementConfig.setTier(jsonObject.optInt(ReflectHelper.decodeString("")));
        if (jsonObject.has(ReflectHelper.decodeString(""))) {
          placementConfig.setFillMode(jsonObject.optInt(ReflectHelper.decodeString("")));
        }

        if (jsonObject.has(ReflectHelper.decodeString(""))) {
          placementConfig.setFetchMode(jsonObject.optInt(ReflectHelper.decodeString("")));
        }

        if (jsonObject.has(ReflectHelper.decodeString(""))) {
          placementConfig.setBidMode(jsonObject.optInt(ReflectHelper.decodeString("")));
        }

        if (jsonObject.has(ReflectHelper.decodeString(""))) {
          placementConfig.setSourceMode(jsonObject.optInt(ReflectHelper.decodeString("")));
        }

        if (jsonObject.has(ReflectHelper.decodeString(""))) {
          placementConfig.setOrderMode(jsonObject.optInt(ReflectHelper.decodeString("")));
        }

        if (jsonObject.has(ReflectHelper.decodeString(""))) {
          placementConfig.setAdType(jsonObject.optInt(ReflectHelper.decodeString("")));
        }

        if (jsonObject.has(ReflectHelper.decodeString(""))) {
          placementConfig.setCacheMode(jsonObject.optInt(ReflectHelper.decodeString("")));
        }

        if (jsonObject.has(ReflectHelper.decodeString(""))) {
          placementConfig.setTitle(jsonObject.optString(ReflectHelper.decodeString("")));
        }

        if (jsonObject.has(ReflectHelper.decodeString(""))) {
          placementConfig.setPriority(jsonObject.optInt(ReflectHelper.decodeString("")));
        }

        if (jsonObject.has(ReflectHelper.decodeString(""))) {
          placementConfig.setMaxPages(jsonObject.optInt(ReflectHelper.decodeString("")));
        }

        if (jsonObject.has(ReflectHelper.decodeString(""))) {
          placementConfig.setWaitTimeout(jsonObject.optLong(ReflectHelper.decodeString("")));
        }

        if (jsonObject.has(ReflectHelper.decodeString(""))) {
          placementConfig.setAdPoolSize(jsonObject.optInt(ReflectHelper.decodeString("")));
        }

        if (jsonObject.has(ReflectHelper.decodeString(""))) {
          placementConfig.setBufferSize(jsonObject.optInt(ReflectHelper.decodeString("")));
        }

        // From here, absent keys get explicit defaults rather than 0: min pages 1, max page cap 2,
        // ad limit 100, display mode 0 and close mode 2.
        if (jsonObject.has(ReflectHelper.decodeString(""))) {
          placementConfig.setMinPages(jsonObject.optInt(ReflectHelper.decodeString("")));
        } else {
          placementConfig.setMinPages(1);
        }

        if (jsonObject.has(ReflectHelper.decodeString(""))) {
          placementConfig.setMaxPageCap(jsonObject.optInt(ReflectHelper.decodeString("")));
        } else {
          placementConfig.setMaxPageCap(2);
        }

        // The -1 default lets an absent id be told apart from an explicit 0.
        placementConfig.setAdSourceId(jsonObject.optInt(ReflectHelper.decodeString(""), -1));
        if (jsonObject.has(ReflectHelper.decodeString(""))) {
          placementConfig.setAdLimit(jsonObject.optInt(ReflectHelper.decodeString("")));
        } else {
          placementConfig.setAdLimit(100);
        }

        if (jsonObject.has(ReflectHelper.decodeString(""))) {
          placementConfig.setDisplayMode(jsonObject.optInt(ReflectHelper.decodeString("")));
        } else {
          placementConfig.setDisplayMode(0);
        }

        if (jsonObject.has(ReflectHelper.decodeString(""))) {
          placementConfig.setCloseMode(jsonObject.optInt(ReflectHelper.decodeString("")));
        } else {
          placementConfig.setCloseMode(2);
        }

        // Boolean settings arrive as integers, and only 1 means true. A missing key means true for
        // enabled but false for cache.
        if (jsonObject.has(ReflectHelper.decodeString(""))) {
          placementConfig.setEnabled(jsonObject.optInt(ReflectHelper.decodeString("")) == 1);
        } else {
          placementConfig.setEnabled(true);
        }

        if (jsonObject.has(ReflectHelper.decodeString(""))) {
          placementConfig.setCacheEnabled(jsonObject.optInt(ReflectHelper.decodeString("")) == 1);
        } else {
          placementConfig.setCacheEnabled(false);
        }

        placementConfig.priority3 = jsonObject.optInt(ReflectHelper.decodeString(""), 0);
        // The default 2 does not equal 1, so a missing key gives false; only an explicit 1 turns
        // these flags on.
        placementConfig.setAutoRefresh(jsonObject.optInt(ReflectHelper.decodeString(""), 2) == 1);
        placementConfig.setPreload(jsonObject.optInt(ReflectHelper.decodeString(""), 2) == 1);
        placementConfig.setSkipCache(jsonObject.optInt(ReflectHelper.decodeString(""), 2) == 1);
        // These four timeouts, and the refresh time below, default to 5000 when absent or
        // non-numeric.
        placementConfig.setConnectTimeout(jsonObject.optLong(ReflectHelper.decodeString(""), 5000L));
        placementConfig.setReadTimeout(jsonObject.optLong(ReflectHelper.decodeString(""), 5000L));
        placementConfig.setWriteTimeout(jsonObject.optLong(ReflectHelper.decodeString(""), 5000L));
        placementConfig.setIdleTimeout(jsonObject.optLong(ReflectHelper.decodeString(""), 5000L));
        placementConfig.setLastRefreshTime(jsonObject.optLong(ReflectHelper.decodeString(""), 5000L));
        placementConfig.setHourlyCap(jsonObject.optInt(ReflectHelper.decodeString(""), -1));
        placementConfig.setBidLevel(jsonObject.optInt(ReflectHelper.decodeString(""), 2));
        placementConfig.setSourceType(jsonObject.optInt(ReflectHelper.decodeString(""), 2));
        placementConfig.setLoadTier(jsonObject.optInt(ReflectHelper.decodeString(""), 1));
        placementConfig.setSlotCount(jsonObject.optInt(ReflectHelper.decodeString(""), 0));
        placementConfig.setPageLimit(jsonObject.optInt(ReflectHelper.decodeString(""), 1));
        placementConfig.setLastLoadTime(jsonObject.optLong(ReflectHelper.decodeString(""), 0L));
        placementConfig.setPlacementName(jsonObject.optString(ReflectHelper.decodeString(""), ""));
        placementConfig.setPlacementCode(jsonObject.optString(ReflectHelper.decodeString(""), ""));
        placementConfig.setCacheLevel(jsonObject.optInt(ReflectHelper.decodeString(""), 2));

        // The route object is parsed in its own try, so an error skips only the remaining route
        // fields. Fields set before the error stay set. optJSONObject returns null when the key is
        // missing or not an object, which leaves every route field untouched.
        try {
          JSONObject routeInfo = jsonObject.optJSONObject(ReflectHelper.decodeString(""));
          if (routeInfo != null) {
            placementConfig.setRouteMode(routeInfo.optInt(ReflectHelper.decodeString(""), 1));
            placementConfig.setRouteName(routeInfo.optString(ReflectHelper.decodeString(""), ""));
            placementConfig.setRouteTag(routeInfo.optString(ReflectHelper.decodeString(""), ""));
            placementConfig.setRouteUrl(routeInfo.optString(ReflectHelper.decodeString(""), ""));
            placementConfig.setRouteKey(routeInfo.optString(ReflectHelper.decodeString(""), ""));
          }
        } catch (Throwable e) {
        }

        placementConfig.setDownloadCount(jsonObject.optInt(ReflectHelper.decodeString(""), 0));
        placementConfig.setBidFloor(jsonObject.optInt(ReflectHelper.decodeString(""), 1));
        placementConfig.setLastClickTime(jsonObject.optLong(ReflectHelper.decodeString(""), 0L));
        placementConfig.setClickInterval(jsonObject.optLong(ReflectHelper.decodeString(""), 2000L));
        placementConfig.setImpressionInterval(jsonObject.optLong(ReflectHelper.decodeString(""), 5000L));
        placementConfig.setPremiumLevel(jsonObject.optInt(ReflectHelper.decodeString(""), 2));
        placementConfig.setCacheStrategy(jsonObject.optInt(ReflectHelper.decodeString(""), 1));
        placementConfig.setCacheWindow(jsonObject.optInt(ReflectHelper.decodeString(""), 2));
        placementConfig.setLoadOnStart(jsonObject.optInt(ReflectHelper.decodeString(""), 1));
        // The value is read as an int and then widened, so it stays within int range; the default
        // is 604800000.
        placementConfig.setSessionStartTime((long)jsonObject.optInt(ReflectHelper.decodeString(""), 604800000));
        placementConfig.setShowMode(jsonObject.optInt(ReflectHelper.decodeString(""), 2));
        placementConfig.setRefreshLevel(jsonObject.optInt(ReflectHelper.decodeString(""), 1));
        placementConfig.setBidCount(jsonObject.optInt(ReflectHelper.decodeString(""), 1));
        placementConfig.setBidLimit(jsonObject.optInt(ReflectHelper.decodeString(""), 800));
        // Price steps are collected here, and the list is passed to setPriceSteps even when it
        // falls back to defaults.
        ArrayList<Double> beenlist = new ArrayList();

        try {
          JSONArray jsonArray = jsonObject.optJSONArray(ReflectHelper.decodeString(""));
          if (jsonArray != null) {
            // Each element must convert to a double. One failing element jumps to the catch, which
            // discards the partial list.
            for(int i = 0; i < jsonArray.length(); ++i) {
              double item = jsonArray.getDouble(i);
              beenlist.add(item);
            }
          } else {
            beenlist.add(15.0);
            beenlist.add(10.0);
          }
        } catch (Throwable e) {
          beenlist.clear();
          beenlist.add(15.0);
          beenlist.add(10.0);
        }

        placementConfig.setPriceSteps(beenlist);
        placementConfig.setPriceIndex(jsonObject.optInt(ReflectHelper.decodeString(""), 10));
        placementConfig.setDebugMode(jsonObject.optInt(ReflectHelper.decodeString(""), 2) == 1);
        // Debug mode replaces the cacheMode parsed earlier with 1, so this step must stay after
        // the cacheMode read.
        if (placementConfig.isDebugMode()) {
          placementConfig.setCacheMode(1);
        }

        placementConfig.setAdCount(jsonObject.optInt(ReflectHelper.decodeString(""), -1));
        placementConfig.setRefreshMode(jsonObject.optInt(ReflectHelper.decodeString(""), 1));

        try {
          // getString throws when the key is missing, and the catch then leaves the ad unit id
          // unset. The string is itself JSON text, parsed into a second object.
          String adUnitInfoJsonStr = jsonObject.getString(ReflectHelper.decodeString(""));
          if (!TextUtils.isEmpty(adUnitInfoJsonStr)) {
            JSONObject adUnitInfoJsonObject = new JSONObject(adUnitInfoJsonStr);
            placementConfig.setAdUnitId(adUnitInfoJsonObject.optString(ReflectHelper.decodeString(""), ""));
          }
        } catch (Throwable e) {
        }

        placementConfig.setFillLimit(jsonObject.optInt(ReflectHelper.decodeString(""), 1));
        // Default for the two time values below depends on the fill limit mode
        int mode = placementConfig.getFillLimit();
        // Turns the fill limit into the default for the two time reads: 2 gives 3, 3 or 4 gives 5,
        // and anything else, including the default 1, gives 0. For example, fill limit 4 with both
        // time keys absent stores 5 for lastFillTime and lastShowTime.
        switch (mode) {
          case 2:
            mode = 3;
            break;
          case 3:
          case 4:
            mode = 5;
            break;
          default:
            mode = 0;
        }

        // The value is read through optInt and widened to long, like the session start time.
        placementConfig.setLastFillTime((long)jsonObject.optInt(ReflectHelper.decodeString(""), mode));
        placementConfig.setSlotType(jsonObject.optInt(ReflectHelper.decodeString(""), 1));
        placementConfig.setSlotMode(jsonObject.optInt(ReflectHelper.decodeString(""), 0));

        try {
          // Follows the same pattern as the ad unit block: a nested JSON string whose failure
          // skips only these four header-like fields.
          String adSourceInfoJsonStr = jsonObject.getString(ReflectHelper.decodeString(""));
          if (!TextUtils.isEmpty(adSourceInfoJsonStr)) {
            JSONObject adSourceInfoJsonObject = new JSONObject(adSourceInfoJsonStr);
            placementConfig.setUserAgent(adSourceInfoJsonObject.optString(ReflectHelper.decodeString(""), ""));
            placementConfig.setCookie(adSourceInfoJsonObject.optString(ReflectHelper.decodeString(""), ""));
            placementConfig.setReferer(adSourceInfoJsonObject.optString(ReflectHelper.decodeString(""), ""));
            placementConfig.setOrigin(adSourceInfoJsonObject.optString(ReflectHelper.decodeString(""), ""));
          }
        } catch (Throwable e) {
        }

        // mode has not changed since the lastFillTime read, so both values share the same default.
        placementConfig.setLastShowTime((long)jsonObject.optInt(ReflectHelper.decodeString(""), mode));
        placementConfig.setSlotLevel(jsonObject.optInt(ReflectHelper.decodeString(""), 1));
        placementConfig.setSlotWeight(jsonObject.optInt(ReflectHelper.decodeString(""), 1));

        try {
          // The extra section is another nested JSON string in its own try; a missing key or bad
          // text leaves all five extra fields unset.
          String extraJsonStr = jsonObject.getString(ReflectHelper.decodeString(""));
          if (!TextUtils.isEmpty(extraJsonStr)) {
            JSONObject adSourceInfoJsonObject = new JSONObject(extraJsonStr);
            placementConfig.setExtraParam(adSourceInfoJsonObject.optString(ReflectHelper.decodeString(""), ""));
            placementConfig.setExtraKey(adSourceInfoJsonObject.optString(ReflectHelper.decodeString(""), ""));
            placementConfig.setExtraValue(adSourceInfoJsonObject.optString(ReflectHelper.decodeString(""), ""));
            placementConfig.setExtraNote(adSourceInfoJsonObject.optString(ReflectHelper.decodeString(""), ""));
            placementConfig.setExtraTag(adSourceInfoJsonObject.optString(ReflectHelper.decodeString(""), ""));
          }
        } catch (Throwable e) {
        }

        placementConfig.setFirstLoadCount(jsonObject.optInt(ReflectHelper.decodeString(""), 1));
        placementConfig.setBidToken(jsonObject.optString(ReflectHelper.decodeString(""), ""));
        // The default here is 1, not 0 like the first request time below.
        placementConfig.setFirstShowTime(jsonObject.optLong(ReflectHelper.decodeString(""), 1L));
        placementConfig.setFirstRequestTime(jsonObject.optLong(ReflectHelper.decodeString(""), 0L));
        placementConfig.setFirstFillCount(jsonObject.optInt(ReflectHelper.decodeString(""), 1));
        placementConfig.setBidType(jsonObject.optInt(ReflectHelper.decodeString(""), 2));
        placementConfig.setDataMode(jsonObject.optInt(ReflectHelper.decodeString(""), 1));
        placementConfig.setFillStep(jsonObject.optInt(ReflectHelper.decodeString(""), 1));
        placementConfig.setInitTimeout(jsonObject.optLong(ReflectHelper.decodeString(""), 5000L));
        // Max timeout defaults to 10000, while init and min timeouts default to 5000.
        placementConfig.setMaxTimeout(jsonObject.optLong(ReflectHelper.decodeString(""), 10000L));
        placementConfig.setMinTimeout(jsonObject.optLong(ReflectHelper.decodeString(""), 5000L));
        placementConfig.setRetryStep(jsonObject.optInt(ReflectHelper.decodeString(""), 1));
        placementConfig.setRetryCap(jsonObject.optInt(ReflectHelper.decodeString(""), 1));
        placementConfig.setRetryFloor(jsonObject.optInt(ReflectHelper.decodeString(""), 1));
        placementConfig.setRetryMode(jsonObject.optInt(ReflectHelper.decodeString(""), 1));
      } catch (Throwable throwable) {
        throwable.printStackTrace();
        return placementConfig;
      }

      return placementConfig;
    }
  }

  /**
   * Returns showMode2, the raw value from the read into that field. This is separate from the
   * value passed to setFillMode during parse.
   */
  public final int getFillMode() {
    return this.showMode2;
  }

  /**
   * Returns loadMode, the remapped code.
   */
  public final int getFetchMode() {
    return this.loadMode;
  }

  /**
   * Returns priority3, which is 0 unless the JSON supplied another integer.
   */
  public final int getShowMode() {
    return this.priority3;
  }

    /**
     * Returns fixed results, null here and then 0 and false below, whatever the parsed state.
     */
    public <T> T getFormat() {
        return null;
    }

    public int getLoadType() {
        return 0;
    }

    public boolean isMainUrlRequired() {
        return false;
    }

    /**
     * These overrides have empty bodies, so the values parse passes to these setters are not kept
     * by these methods.
     */
    public void setBidLevel(int a0) {
    }

    public void setEndTime(java.lang.Object a0) {
    }

    public void setFirstShowTime(long a0) {
    }

    public void setMaxAge(long a0) {
    }

    public void setMinPages(int a0) {
    }
}
