/*
 * Holds the tracking and landing URLs of one cached ad and decides, for a given ad config, which
 * of them must be present before the ad can be used. getUrls runs a series of format-gated checks
 * over the inherited primary, fallback and tertiary URLs, plus the slot URL chosen by pickUrl. It
 * returns the collected list, or null with errorMessage filled, so getErrorMessage only means
 * something after a failed getUrls. selectUrl and getFallbackUrls reuse the same pickUrl choice,
 * isExpired ages the stored timestamp against the config, and replaceTemplateVars fills template
 * placeholders from extraJson.
 */
package com.anythink.core.common.cache2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import strings.StringDecoder;

/**
 * Extends BaseAdInfo, from which primaryUrl, fallbackUrl, tertiaryUrl and fillMode are read;
 * getType always reports TYPE_SINGLE.
 */
public final class AdUrlConfig extends BaseAdInfo {
    private String impressUrl;
    private String clickUrl;
    private String closeUrl;
    private String endCardUrl;
    private String playUrl;
    private String h5Url;
    private String deeplinkUrl;
    private String dpUrl;
    private String endUrl;
    private String reportUrl;
    private String shareUrl;
    private String replayUrl;
    private String downloadUrl;
    private String installUrl;
    /**
     * Creation time in milliseconds since the epoch; isExpired subtracts it from
     * System.currentTimeMillis(), so it must come from that clock.
     */
    private long timestamp;
    private int slotType;
    public int priority;
    public long cacheTime;
    /**
     * JSON object text whose keys and values feed replaceTemplateVars; null or malformed text
     * leaves templates unchanged.
     */
    private String extraJson;
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_MULTI = 2;
    /**
     * Written only when a URL check fails and never cleared, so after a later successful check it
     * still holds the earlier text.
     */
    public String errorMessage = "";

    private String getExtraJson() {
        return this.extraJson;
    }

    private String getEndCardUrl() {
        return endCardUrl;
    }

    private String getPlayUrl() {
        return playUrl;
    }

    private String getH5Url() {
        return h5Url;
    }

    public final String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    private int getPriority() {
        return priority;
    }

    private long getCacheTime() {
        return cacheTime;
    }

    private long getTimestamp() {
        return timestamp;
    }

    /**
     * Runs the same checks as getUrls but takes an AdConfig directly: it gathers URLs into one
     * list and records a message part for each missing required URL. On any failure it stores the
     * message in errorMessage and returns null instead of a partial list.
     */
    private List<String> buildUrls(AdConfig adConfig) {
        boolean valid = true;

        final List<String> urls = new ArrayList<>();
        StringBuffer msgBuilder = new StringBuffer();
        // Each block below runs only when the format's string form equals its decoded constant,
        // and all of them add to the same list, so whether several blocks apply depends on those
        // constants.
        if (TextUtils.equals(String.valueOf(adConfig.getFormat()), StringDecoder.decode(""))) {
            if (!TextUtils.isEmpty(primaryUrl)) {
                urls.add(primaryUrl);
            }
        }

        if (TextUtils.equals(String.valueOf(adConfig.getFormat()), StringDecoder.decode(""))) {
            String urlType = adConfig.getUrlType();
            if (!TextUtils.isEmpty(primaryUrl)) {
                urls.add(primaryUrl);
            }

            // pickUrl already falls back to tertiaryUrl, so this adds an entry whenever either the
            // slot URL or tertiaryUrl is non-empty.
            String endcardUrl = pickUrl(adConfig);
            if (!TextUtils.isEmpty(endcardUrl)) {
                urls.add(endcardUrl);
            }

            // only recorded in the message; validity is decided by the checks below
            if (urls.size() == 0) {
                msgBuilder.append(urlType).append(StringDecoder.decode(""));
            }
        }

        // Here fallback, tertiary and primary are all required; each missing one adds a message
        // part and clears valid, but checking continues so the message covers every gap. Example:
        // with only primary set, the list ends with primary, two parts are recorded and null is
        // returned.
        if (TextUtils.equals(String.valueOf(adConfig.getFormat()), StringDecoder.decode(""))) {
            if (!TextUtils.isEmpty(fallbackUrl)) {
                urls.add(fallbackUrl);
            } else {
                msgBuilder.append(StringDecoder.decode(""));
                valid = false;
            }

            if (!TextUtils.isEmpty(tertiaryUrl)) {
                urls.add(tertiaryUrl);
            } else {
                msgBuilder.append(StringDecoder.decode(""));
                valid = false;
            }

            if (!TextUtils.isEmpty(primaryUrl)) {
                urls.add(primaryUrl);
            } else {
                msgBuilder.append(StringDecoder.decode(""));
                valid = false;
            }


        }

        if (TextUtils.equals("" + adConfig.getFormat(), StringDecoder.decode(""))) {
            if (!TextUtils.isEmpty(fallbackUrl)) {
                urls.add(fallbackUrl);
            } else {
                msgBuilder.append(StringDecoder.decode(""));
                valid = false;
            }

            if (!TextUtils.isEmpty(tertiaryUrl)) {
                urls.add(tertiaryUrl);
            } else {
                msgBuilder.append(StringDecoder.decode(""));
                valid = false;
            }

            // Primary is required only when fillMode is 1; for any other mode it is neither
            // checked nor added.
            if (fillMode == 1) {
                if (!TextUtils.isEmpty(primaryUrl)) {
                    urls.add(primaryUrl);
                } else {
                    msgBuilder.append(StringDecoder.decode(""));
                    valid = false;
                }
            }

        }

        if (TextUtils.equals(String.valueOf(adConfig.getFormat()), StringDecoder.decode(""))) {
            // With primary present, it is added along with tertiary if set, and nothing is
            // required; with primary absent, tertiary becomes required, so both being empty fails
            // the check.
            if (TextUtils.isEmpty(primaryUrl)) {
                if (!TextUtils.isEmpty(tertiaryUrl)) {
                    urls.add(tertiaryUrl);
                } else {
                    msgBuilder.append(StringDecoder.decode(""));
                    valid = false;
                }
            } else {
                urls.add(primaryUrl);
                if (!TextUtils.isEmpty(tertiaryUrl)) {
                    urls.add(tertiaryUrl);
                }
            }
        }

        if (valid) {
            return urls;
        } else {
            // Drops the last character of the joined message before storing it; valid is only
            // cleared right after an append, so this branch always follows at least one append.
            String msg = msgBuilder.substring(0, msgBuilder.length() - 1);
            errorMessage = msg;
            return null;
        }
    }

    private void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Yields fallbackUrl only when the slot choice equals tertiaryUrl, as it does when the slot's
     * own field is empty, and fallbackUrl is set; otherwise, or outside the matching format, the
     * list is empty, never null.
     */
    private List<String> filterUrls(AdConfig adConfig) {
        final List<String> urls = new ArrayList<>();
        if (TextUtils.equals(String.valueOf(adConfig.getFormat()), StringDecoder.decode(""))) {
            String url = pickUrl(adConfig);
            if (!TextUtils.isEmpty(url)) {
                if (TextUtils.equals(url, tertiaryUrl) && !TextUtils.isEmpty(fallbackUrl)) {
                    urls.add(fallbackUrl);
                }
            }
        }
        return urls;
    }

    private void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    /**
     * Returns an empty string when the format doesn't match; within the format it returns the
     * field for the config's url type, or tertiaryUrl whenever that field is empty.
     */
    private String pickUrl(AdConfig adConfig) {
        if (TextUtils.equals(String.valueOf(adConfig.getFormat()), StringDecoder.decode(""))) {
            String urlType = adConfig.getUrlType();
            String url = "";
            // maps the url type to the url it selects; an empty choice falls back to the tertiary url
            int slot = -1;
            // The hash code picks a candidate case and equals confirms it, so a different string
            // with the same hash leaves slot at -1.
            switch (urlType.hashCode()) {
                case -559799608:
                    if (urlType.equals(StringDecoder.decode(""))) {
                        slot = 1;
                    }
                    break;
                case 1507809730:
                    if (urlType.equals(StringDecoder.decode(""))) {
                        slot = 3;
                    }
                    break;
                case 1507809854:
                    if (urlType.equals(StringDecoder.decode(""))) {
                        slot = 0;
                    }
                    break;
                case 1622564786:
                    if (urlType.equals(StringDecoder.decode(""))) {
                        slot = 2;
                    }
                    break;
                default:
                    break;
            }
            // Slot 0 maps to playUrl, 1 to h5Url and 2 to deeplinkUrl; slot 3 and an unmatched
            // type both reach default and use endCardUrl. Example: an unknown type with an empty
            // endCardUrl returns tertiaryUrl.
            switch (slot) {
                case 0:
                    if (!TextUtils.isEmpty(playUrl)) {
                        url = playUrl;
                        return url;
                    } else {
                        return tertiaryUrl;
                    }
                case 1:
                    if (!TextUtils.isEmpty(h5Url)) {
                        url = h5Url;
                        return url;
                    } else {
                        return tertiaryUrl;
                    }
                case 2:
                    if (!TextUtils.isEmpty(deeplinkUrl)) {
                        url = deeplinkUrl;
                        return url;
                    } else {
                        return tertiaryUrl;
                    }
                default:
                    if (!TextUtils.isEmpty(endCardUrl)) {
                        url = endCardUrl;
                        return url;
                    } else {
                        return tertiaryUrl;
                    }
            }
        }
        return "";
    }

    public final void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public final void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public final void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    public final void setImpressUrl(String impressUrl) {
        this.impressUrl = impressUrl;
    }

    public final void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public final void setCloseUrl(String closeUrl) {
        this.closeUrl = closeUrl;
    }

    public final void setDpUrl(String dpUrl) {
        this.dpUrl = dpUrl;
    }

    public final void setEndUrl(String endUrl) {
        this.endUrl = endUrl;
    }

    public final void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public final void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public final void setReplayUrl(String replayUrl) {
        this.replayUrl = replayUrl;
    }

    public final void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public final void setInstallUrl(String installUrl) {
        this.installUrl = installUrl;
    }

    /**
     * Substitutes every key of extraJson into the template, one pass per key, in the iteration
     * order of the JSON object. Any failure, including null or invalid JSON, is swallowed, and the
     * template is returned with whatever substitutions were already made.
     */
    public final String replaceTemplateVars(String curTemp) {
        try {
            JSONObject jsonObject = new JSONObject(extraJson);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // replaceAll treats the built pattern as a regular expression and the value as a
                // replacement string, so characters such as a dollar sign or backslash in a key or
                // value take on special meaning.
                curTemp = curTemp.replaceAll(StringDecoder.decode("") + key + StringDecoder.decode(""), jsonObject.optString(key));
            }

        } catch (Throwable e) {
        }
        return curTemp;
    }

    @Override
    public final String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public final List getUrls(BaseConfig baseConfig) {
        AdConfig adConfig = (AdConfig) baseConfig;
        boolean valid = true;

        final List
                <String> urls = new ArrayList<>();
        StringBuffer msgBuilder = new StringBuffer();
        if (TextUtils.equals(String.valueOf(adConfig.getFormat()), StringDecoder.decode(""))) {
            if (!TextUtils.isEmpty(primaryUrl)) {
                urls.add(primaryUrl);
            }
        }

        if (TextUtils.equals(String.valueOf(adConfig.getFormat()), StringDecoder.decode(""))) {
            String urlType = adConfig.getUrlType();
            if (!TextUtils.isEmpty(primaryUrl)) {
                urls.add(primaryUrl);
            }

            String endcardUrl = pickUrl(adConfig);
            if (!TextUtils.isEmpty(endcardUrl)) {
                urls.add(endcardUrl);
            }

            // only recorded in the message; validity is decided by the checks below
            if (urls.size() == 0) {
                // The url type leads this message part so the failure text names which slot lacked
                // a URL.
                msgBuilder.append(urlType).append(StringDecoder.decode(""));
            }
        }

        if (TextUtils.equals(String.valueOf(adConfig.getFormat()), StringDecoder.decode(""))) {
            if (!TextUtils.isEmpty(fallbackUrl)) {
                urls.add(fallbackUrl);
            } else {
                msgBuilder.append(StringDecoder.decode(""));
                valid = false;
            }

            if (!TextUtils.isEmpty(tertiaryUrl)) {
                urls.add(tertiaryUrl);
            } else {
                msgBuilder.append(StringDecoder.decode(""));
                valid = false;
            }

            if (!TextUtils.isEmpty(primaryUrl)) {
                urls.add(primaryUrl);
            } else {
                msgBuilder.append(StringDecoder.decode(""));
                valid = false;
            }


        }

        // Like the previous block, but primary is required only when fillMode is 1; with another
        // mode and both fallback and tertiary set, this block adds exactly those two.
        if (TextUtils.equals("" + adConfig.getFormat(), StringDecoder.decode(""))) {
            if (!TextUtils.isEmpty(fallbackUrl)) {
                urls.add(fallbackUrl);
            } else {
                msgBuilder.append(StringDecoder.decode(""));
                valid = false;
            }

            if (!TextUtils.isEmpty(tertiaryUrl)) {
                urls.add(tertiaryUrl);
            } else {
                msgBuilder.append(StringDecoder.decode(""));
                valid = false;
            }

            if (fillMode == 1) {
                if (!TextUtils.isEmpty(primaryUrl)) {
                    urls.add(primaryUrl);
                } else {
                    msgBuilder.append(StringDecoder.decode(""));
                    valid = false;
                }
            }

        }

        // Primary is optional here only because tertiaryUrl stands in for it; the check fails only
        // when both are empty.
        if (TextUtils.equals(String.valueOf(adConfig.getFormat()), StringDecoder.decode(""))) {
            if (TextUtils.isEmpty(primaryUrl)) {
                if (!TextUtils.isEmpty(tertiaryUrl)) {
                    urls.add(tertiaryUrl);
                } else {
                    msgBuilder.append(StringDecoder.decode(""));
                    valid = false;
                }
            } else {
                urls.add(primaryUrl);
                if (!TextUtils.isEmpty(tertiaryUrl)) {
                    urls.add(tertiaryUrl);
                }
            }
        }

        if (valid) {
            return urls;
        } else {
            // The trimmed message becomes the text that getErrorMessage returns until the next
            // failure overwrites it.
            String msg = msgBuilder.substring(0, msgBuilder.length() - 1);
            errorMessage = msg;
            return null;
        }
    }

    public final void setSlotType(int slotType) {
        this.slotType = slotType;
    }

    public final void setExtraJson(String extraJson) {
        this.extraJson = extraJson;
    }

    /**
     * A null config counts as expired. Age and max age are compared in milliseconds, and an age
     * equal to the max is still fresh. Example: timestamp 1000, now 6000 and max age 4000 give
     * 5000 > 4000, so the ad is expired.
     */
    public final boolean isExpired(AdConfig adConfig) {
        if (adConfig == null) return true;
        return System.currentTimeMillis() - timestamp > adConfig.getMaxAge();
    }

    @Override
    public final int getType() {
        return TYPE_SINGLE;
    }

    @Override
    public final List getFallbackUrls(BaseConfig baseConfig) {
        AdConfig adConfig = (AdConfig) baseConfig;
        final List
                <String> urls = new ArrayList<>();
        if (TextUtils.equals(String.valueOf(adConfig.getFormat()), StringDecoder.decode(""))) {
            String url = pickUrl(adConfig);
            if (!TextUtils.isEmpty(url)) {
                if (TextUtils.equals(url, tertiaryUrl) && !TextUtils.isEmpty(fallbackUrl)) {
                    urls.add(fallbackUrl);
                }
            }
        }
        return urls;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setEndCardUrl(String endCardUrl) {
        this.endCardUrl = endCardUrl;
    }

    public final int getSlotType() {
        return this.slotType;
    }

    @Override
    public final String selectUrl(BaseConfig baseConfig) {
        // Exposes pickUrl's choice: an empty string when the format doesn't match, otherwise the
        // slot field or whatever tertiaryUrl holds.
        return pickUrl((AdConfig) baseConfig);
    }

    public final String getImpressUrl() {
        return impressUrl;
    }

    public final String getClickUrl() {
        return clickUrl;
    }

    public final String getCloseUrl() {
        return closeUrl;
    }

    public final String getDpUrl() {
        return dpUrl;
    }

    public final String getEndUrl() {
        return endUrl;
    }

    public final String getReportUrl() {
        return reportUrl;
    }

    public final String getShareUrl() {
        return shareUrl;
    }

    public final String getReplayUrl() {
        return replayUrl;
    }

    public final String getDownloadUrl() {
        return downloadUrl;
    }

    public final String getInstallUrl() {
        return installUrl;
    }
}
