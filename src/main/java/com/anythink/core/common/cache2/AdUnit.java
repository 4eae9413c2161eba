/*
 * Abstract base for one loadable ad unit, extending CommandCallback and holding its ids, URLs,
 * size, type, timing values and four flags. Expiry comes from timing: setElapsed sets expireTime
 * to baseTime plus the elapsed value, so setBaseTime has to be called first, and isExpired
 * compares expireTime with the wall clock. The getUrls and getTrackingUrls overrides cast the
 * BaseConfig to PlacementConfig and choose URLs by the placement's format and the ad type.
 * getPlacementUrls returns null and writes errorMsg when a required URL or source key is missing.
 */
package com.anythink.core.common.cache2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.strings.ReflectHelper;

public abstract class AdUnit extends CommandCallback {
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_FOUR = 4;
    public static final int MODE_FIVE = 5;
    public static final int MODE_SIX = 6;
    public String adId;
    public String adSourceId;
    private String trackingId;
    private String extra;
    private String fallbackUrl;
    private String pendingUrl;
    private String requestUrl;
    private int width;
    private int height;
    public AdSettings adBidder;
    public int adType;
    public long loadTime;
    public long baseTime;
    /**
     * Absolute deadline in epoch milliseconds, compared with System.currentTimeMillis in
     * isExpired; it is written by setElapsed or directly by setExpireTime.
     */
    public long expireTime;
    public long elapsed;
    private int flagA;
    private int flagB;
    private int flagC;
    private int flagD;
    public String clickUrl;
    public int sourceType;
    public String showUrl;
    public String sourceKey;
    /**
     * Only a failing getPlacementUrls call writes this; a later successful call leaves the earlier
     * text in place.
     */
    public String errorMsg = "";

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    private int getFlagC() {
        return flagC;
    }

    private int getFlagD() {
        return flagD;
    }

    public final String getClickUrl() {
        return clickUrl;
    }
    private int getFlagA() {
        return flagA;
    }

    private int getFlagB() {
        return flagB;
    }

    private long getElapsed() {
        return elapsed;
    }

    private int getSourceType() {
        return sourceType;
    }

    public long getLoadTime() {
        return loadTime;
    }

    private String getAdId() {
        return adId;
    }

    public final void setPendingUrl(String str) {
        pendingUrl = str;
    }

    public final void setFallbackUrl(String str) {
        fallbackUrl = str;
    }

    public final void setRequestUrl(String str) {
        requestUrl = str;
    }

    public final void setExtra(String str) {
        extra = str;
    }

    public final void setWidth(int i) {
        width = i;
    }

    public final void setHeight(int i) {
        height = i;
    }

    public final void setAdBidder(AdSettings bidder) {
        adBidder = bidder;
    }

    public final AdSettings getAdBidder() {
        return adBidder;
    }

    /**
     * Returns the same object as getAdBidder.
     */
    public final AdSettings getSettings() {
        return adBidder;
    }


    public final void setAdType(int i) {
        adType = i;
    }

    public final void setShowUrl(String str) {
        showUrl = str;
    }


    public final void setElapsed(long j) {
        elapsed = j;
        // Derived once when this runs: with baseTime 1000 and elapsed 500, expireTime becomes
        // 1500, and a later setBaseTime does not recompute it.
        expireTime = baseTime + j;
    }

    public final void setFlagA(int i) {
        flagA = i;
    }

    public final void setFlagB(int i) {
        flagB = i;
    }

    public final void setFlagC(int i) {
        flagC = i;
    }

    public final void setFlagD(int i) {
        flagD = i;
    }


    /**
     * The two booleans pick one of four flags: (true, true) reads flagA, (true, false) reads
     * flagB, (false, true) reads flagC, and (false, false) reads flagD. A flag counts as set only
     * when it is exactly 1, so values such as 2 or -1 read as false.
     */
    public final boolean isFlagSet(boolean z, boolean z2) {
        if (z) {
            if (z2) {
                return flagA == 1;
            }
            return flagB == 1;
        }
        if (z2) {
            return flagC == 1;
        }
        return flagD == 1;
    }

    public final void setClickUrl(String str) {
        this.clickUrl = str;
    }

    public final boolean isExpired() {
        // If expireTime was never set it stays 0, so the unit reads as expired at once.
        return System.currentTimeMillis() >= expireTime;
    }

    public final void setBaseTime(long j) {
        baseTime = j;
    }


    public final long getExpireTime() {
        return this.expireTime;
    }

    public final void setAdId(String str) {
        adId = str;
    }

    public final String getTrackingId() {
        return trackingId;
    }

    public final String getPendingUrl() {
        return pendingUrl;
    }

    public final String getFallbackUrl() {
        return fallbackUrl;
    }

    public final String getRequestUrl() {
        return requestUrl;
    }

    @Override
    public String getErrorMsg() {
        return errorMsg;
    }


    public final String getExtra() {
        return extra;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }
    /**
     * Overwrites the value derived by setElapsed without changing baseTime or elapsed.
     */
    public final void setExpireTime(long j) {
        expireTime = j;
    }

    public final void setLoadTime(long j) {
        loadTime = j;
    }
    public final void setTrackingId(String str) {
        trackingId = str;
    }


    /**
     * The cast means any BaseConfig that isn't a PlacementConfig throws ClassCastException. The
     * first check adds extraUrl for ad type 3 and the second adds it for any type other than 1, so
     * when both checks pass the URL appears twice.
     */
    @Override
    public final List getTrackingUrls(BaseConfig baseConfig) {
        PlacementConfig adSlot = (PlacementConfig) baseConfig;
              ArrayList arrayList = new ArrayList();
              // Appending "" turns whatever getFormat returns into its string form, so
              // TextUtils.equals can compare it with the decoded constant.
              if (TextUtils.equals(adSlot.getFormat() + "", ReflectHelper.decodeString("")) && this.adType == 3 && !TextUtils.isEmpty(this.extraUrl)) {
                  arrayList.add(this.extraUrl);
              }

              if (TextUtils.equals(adSlot.getFormat() + "", ReflectHelper.decodeString("")) && 1 != this.adType && !TextUtils.isEmpty(this.extraUrl)) {
                  arrayList.add(this.extraUrl);
              }
              return arrayList;
          }

    public final String getShowUrl() {
        return showUrl;
    }

    /**
     * Applies the same selection rules as getTrackingUrls to a PlacementConfig passed in directly,
     * with the result typed as a list of strings.
     */
    private List<String> collectTrackingUrls(PlacementConfig placementConfig) {
        ArrayList arrayList = new ArrayList();
        if (TextUtils.equals(placementConfig.getFormat() + "", ReflectHelper.decodeString("")) && this.adType == 3 && !TextUtils.isEmpty(this.extraUrl)) {
            arrayList.add(this.extraUrl);
        }

        if (TextUtils.equals(placementConfig.getFormat() + "", ReflectHelper.decodeString("")) && 1 != this.adType && !TextUtils.isEmpty(this.extraUrl)) {
            arrayList.add(this.extraUrl);
        }
        return arrayList;
    }
    /**
     * Delegates to getPlacementUrls after the cast; a null result means the unit failed the checks
     * and errorMsg holds the reasons.
     */
    @Override
    public final List getUrls(BaseConfig baseConfig) {
        return getPlacementUrls((PlacementConfig) baseConfig);
    }

    /**
     * Collects the URLs to load for the given placement. When a required one is missing,
     * the collected reasons are stored in errorMsg and null is returned.
     */
    public final List<String> getPlacementUrls(PlacementConfig placementConfig) {
        // URLs are kept in the order they are added, and duplicates are allowed except in the one
        // contains check of the second format block.
        ArrayList arrayList = new ArrayList();
        // Each failed check appends one decoded reason here.
        StringBuffer stringBuffer = new StringBuffer();
        // A failed check clears this flag, but the later checks still run, so every reason is
        // collected in one pass.
        boolean valid = true;

        if (TextUtils.equals(placementConfig.getFormat() + "", ReflectHelper.decodeString("")) && !TextUtils.isEmpty(this.mainUrl)) {
            arrayList.add(this.mainUrl);
        }

        // In this format, a unit that isn't cached may add extraUrl but must have backupUrl; after
        // that, mainUrl is used if present, otherwise load settings decide whether a fallback is
        // allowed.
        if (TextUtils.equals(placementConfig.getFormat() + "", ReflectHelper.decodeString(""))) {
            if (!isCached()) {
                if (!TextUtils.isEmpty(this.extraUrl)) {
                    arrayList.add(this.extraUrl);
                }

                if (!TextUtils.isEmpty(this.backupUrl)) {
                    arrayList.add(this.backupUrl);
                } else {
                    valid = false;
                    stringBuffer.append(ReflectHelper.decodeString(""));
                }
            }

            if (!TextUtils.isEmpty(this.mainUrl)) {
                arrayList.add(this.mainUrl);
            } else if (placementConfig.getLoadType() == 1 || placementConfig.getLoadCount() > 0) {
                if (placementConfig.getLoadCount() != 1) {
                    if (!TextUtils.isEmpty(this.backupUrl)) {
                        if (!arrayList.contains(this.backupUrl)) {
                            arrayList.add(this.backupUrl);
                        }
                    } else {
                        valid = false;
                        stringBuffer.append(ReflectHelper.decodeString(""));
                    }
                }
            } else {
                // There is no mainUrl and the load settings allow no fallback, so the unit fails.
                valid = false;
                stringBuffer.append(ReflectHelper.decodeString(""));
            }
        }

        if (TextUtils.equals(placementConfig.getFormat() + "", ReflectHelper.decodeString(""))) {

            if (!isCached()) {
                if (!TextUtils.isEmpty(this.extraUrl)) {
                    arrayList.add(this.extraUrl);
                }

                if (!TextUtils.isEmpty(this.backupUrl)) {
                    arrayList.add(this.backupUrl);
                } else {
                    valid = false;
                    stringBuffer.append(ReflectHelper.decodeString(""));
                }
            }

            // mainUrl is added without an emptiness check when it is enabled and either
            // mainUrlMode is 1 or the placement requires it.
            if (isMainUrlEnabled() && (this.mainUrlMode == 1 || placementConfig.isMainUrlRequired())) {
                arrayList.add(this.mainUrl);
            }
        }

        if (TextUtils.equals(placementConfig.getFormat() + "", ReflectHelper.decodeString(""))) {
            int type = this.adType;
            // Types 1 and 3 need mainUrl or backupUrl, adding mainUrl first and backupUrl after it
            // when both exist; types 2 and 4 add no URL but need a non-empty sourceKey; any other
            // type passes with nothing added. Example: type 3 with mainUrl empty and backupUrl "b"
            // gives the list ["b"].
            switch (type) {
                case 1:
                    if (!TextUtils.isEmpty(this.mainUrl)) {
                        arrayList.add(this.mainUrl);
                        if (!TextUtils.isEmpty(this.backupUrl)) {
                            arrayList.add(this.backupUrl);
                        }
                    } else if (!TextUtils.isEmpty(this.backupUrl)) {
                        arrayList.add(this.backupUrl);
                    } else {
                        valid = false;
                        stringBuffer.append(ReflectHelper.decodeString(""));
                    }

                    break;
                case 2:
                case 4:
                    if (TextUtils.isEmpty(this.sourceKey)) {
                        valid = false;
                        stringBuffer.append(ReflectHelper.decodeString(""));
                    }
                    break;
                case 3:
                    if (TextUtils.isEmpty(this.mainUrl)) {
                        if (!TextUtils.isEmpty(this.backupUrl)) {
                            arrayList.add(this.backupUrl);
                        } else {
                            valid = false;
                            stringBuffer.append(ReflectHelper.decodeString(""));
                        }
                    } else {
                        arrayList.add(this.mainUrl);
                        if (!TextUtils.isEmpty(this.backupUrl)) {
                            arrayList.add(this.backupUrl);
                        }
                    }
                    break;
            }
        }


        if (TextUtils.equals(placementConfig.getFormat() + "", ReflectHelper.decodeString(""))) {
            // Uses the same main-then-backup rule as types 1 and 3 above, whatever the ad type.
            if (!TextUtils.isEmpty(this.mainUrl)) {
                arrayList.add(this.mainUrl);
                if (!TextUtils.isEmpty(this.backupUrl)) {
                    arrayList.add(this.backupUrl);
                }
            } else if (!TextUtils.isEmpty(this.backupUrl)) {
                arrayList.add(this.backupUrl);
            } else {
                valid = false;
                stringBuffer.append(ReflectHelper.decodeString(""));
            }
        }

        if (valid) {
            // A valid result can still be an empty list when no format check matched.
            return arrayList;
        } else {
            // Stores the reasons with the last appended character removed, and signals failure
            // with null rather than a partial list.
            errorMsg = stringBuffer.substring(0, stringBuffer.length() - 1);
            return null;
        }
    }

    public final void setSourceKey(String str) {
        sourceKey = str;
    }

    public final String getSourceKey() {
        return sourceKey;
    }

    public final void setAdSourceId(String str) {
        adSourceId = str;
    }

    public final String getAdSourceId() {
        return adSourceId;
    }

    public final int getAdType() {
        return adType;
    }

}
