/*
 * Holds one cached bidding entry keyed by a token, either live (wrapping an AdCandidate given
 * through setSource) or restored from stored JSON through fromJson. The getters for price, source
 * id and bidding read the restored fields first and otherwise read the live source, falling back
 * to -1, 0 or false when no source is set. toJsonObject writes the stored form that fromJson reads
 * back, while toReportJson builds a flat report with a mapped format code and the win/lose flags
 * as 1 or 0. Source access and toJsonObject lock the entry, but the notice flags are read and
 * written without a lock.
 */
package com.anythink.core.common.cache2;

import app.logging.LogUtils;
import strings.StringDecoder;
import app.text.CommonUtils;

import android.text.TextUtils;

import com.anythink.core.common.util.AdUtils;

import java.util.Objects;

import org.json.JSONObject;

public class AdCacheEntry2 {

    /**
     * These keys are shared by toJsonObject and fromJson, so renaming one stops older stored
     * entries from being read back.
     */
    public static final String TOKEN_KEY = StringDecoder.decodeString("") ;
    public static final String WIN_NOTICED_KEY = StringDecoder.decodeString("") ;
    public static final String LOSE_NOTICED_KEY = StringDecoder.decodeString("")  ;
    public static final String PRICE_KEY = StringDecoder.decodeString("") ;
    public static final String SOURCE_ID_KEY = StringDecoder.decodeString("");
    public static final String BIDDING_KEY = StringDecoder.decodeString("");
    public static final String FORMAT_KEY = StringDecoder.decodeString("");
    public static final String AD_ID_KEY = StringDecoder.decodeString("");
    private static String placeholder = "";



    private String token;
    private AdCandidate source;
    private boolean bidding;

    private boolean winNoticed;
    private boolean loseNoticed;

    /**
     * Only fromJson sets this; once true, the stored price, sourceId, bidding, format and adId
     * fields answer the getters instead of the source.
     */
    private boolean restored;
    private double price;
    private int sourceId;
    private int format;
    private String adId;


    public AdCacheEntry2(String token) {
        this.token = token;
    }


    // Maps the ad type code to the reported format code.
    private static int mapFormatCode(int adTypeCode) {
        // Traced by case: 2 gives 3, 3 gives 2, 4 or 5 gives 4, 7 gives 3, 8 or 11 gives 2, and
        // every other code, including 0 and negatives, gives 1.
        if (adTypeCode != 2) {
            if (adTypeCode != 3) {
                if (adTypeCode != 4 && adTypeCode != 5) {
                    if (adTypeCode != 7) {
                        return adTypeCode != 8 && adTypeCode != 11 ? 1 : 2;
                    }

                    return 3;
                }

                return 4;
            }

            return 2;
        }

        return 3;
    }

    /**
     * The token is read with getString, so a missing token or malformed JSON makes this return
     * null instead of throwing. A missing price becomes -1, the same value getPrice returns when
     * there is no source; other missing fields become false, 0 or an empty string.
     */
    public static AdCacheEntry2 fromJson(String raw) {
        AdCacheEntry2 entry = null;
        try {
            JSONObject obj = new JSONObject(raw);
            entry = new AdCacheEntry2(obj.getString(TOKEN_KEY));
            // Marking the entry restored makes every getter and toReportJson use the fields set
            // below rather than a source.
            entry.restored = true;
            entry.winNoticed = obj.optBoolean(WIN_NOTICED_KEY);
            entry.loseNoticed = obj.optBoolean(LOSE_NOTICED_KEY);
            entry.price = obj.optDouble(PRICE_KEY, -1);
            entry.sourceId = obj.optInt(SOURCE_ID_KEY);
            entry.bidding = obj.optBoolean(BIDDING_KEY);
            entry.format = obj.optInt(FORMAT_KEY);
            entry.adId = obj.optString(AD_ID_KEY);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }

        return entry;
    }

    private boolean isRestored() {
        return this.restored;
    }

    public final synchronized AdCandidate getSource() {
        return this.source;
    }

    /**
     * Synchronized with getSource and toJsonObject, so a save never sees a half-swapped source.
     */
    public final synchronized void setSource(AdCandidate source) {
        // leftover of a stripped debug log
        StringDecoder.decodeString("");
        Objects.toString(source);

        this.source = source;
    }

    public final String getToken() {
        return this.token;
    }

    public final void markWinNoticed() {
        this.winNoticed = true;
    }


    public final void markLoseNoticed() {
        this.loseNoticed = true;
    }

    public final boolean isWinNoticed() {
        return this.winNoticed;
    }

    /**
     * Any exception inside the try, including a live entry that has no source, makes this return
     * an empty string rather than partial JSON.
     */
    public final String toReportJson() {
        JSONObject obj;
        double price;
        int sourceId;
        int format;
        String adId;
        int shown;
        int lost;
        String result = "";
        obj = new JSONObject();
        try {
            AdCandidate source;
            shown = winNoticed ? 1 : 0;
            lost = loseNoticed ? 1 : 0;
            if (restored) {
                price = this.price;
                sourceId = this.sourceId;
                // Restored entries store the raw ad type code, so it is mapped only here; for
                // example a stored 7 is reported as 3.
                format = mapFormatCode(this.format);
                adId = this.adId;
            } else {
                source = this.source;
                price = AdUtils.getPrice(source);
                sourceId = source.getAdCategory();
                BidResponse adSource = source.getAdSource();
                format = mapFormatCode(source.getAdTypeCode());
                String str = "";
                // The ad id is the bid response's ad markup; with no response or blank markup it
                // stays empty and is left out of the output below.
                if (adSource != null && !TextUtils.isEmpty(adSource.adMarkup)) {
                    adId = adSource.adMarkup;
                } else {
                    adId = str;
                }
            }

            obj.put(PRICE_KEY, price);
            obj.put(SOURCE_ID_KEY, sourceId);
            obj.put(StringDecoder.decodeString(""), format);
            if (!TextUtils.isEmpty(adId)) {
                obj.put(StringDecoder.decodeString(""), adId);
            }

            obj.put(StringDecoder.decodeString(""), shown);
            obj.put(StringDecoder.decodeString(""), lost);
        } catch (Throwable e) {
            return result;
        }

        return obj.toString();
    }


    /**
     * Unlike the getters, this prefers a live source over the restored fields, so a restored entry
     * that later gets a source is saved with the source's values. With neither a source nor the
     * restored flag, only the token and the two flags are written. The format is stored unmapped
     * so fromJson reads back the same code.
     */
    public final synchronized JSONObject toJsonObject() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(TOKEN_KEY, this.token);
            obj.put(WIN_NOTICED_KEY, this.winNoticed);
            obj.put(LOSE_NOTICED_KEY, this.loseNoticed);
            if (this.source != null) {
                obj.put(PRICE_KEY, AdUtils.getPrice(this.source));
                obj.put(SOURCE_ID_KEY, this.source.getAdCategory());
                obj.put(BIDDING_KEY, this.source.isStatusSuccess());
                obj.put(FORMAT_KEY, this.source.getAdTypeCode());
                BidResponse adSource = this.source.getAdSource();
                if (adSource != null && !TextUtils.isEmpty(adSource.adMarkup)) {
                    obj.put(AD_ID_KEY, adSource.adMarkup);
                }
            } else if (this.restored) {
                obj.put(PRICE_KEY, this.price);
                obj.put(SOURCE_ID_KEY, this.sourceId);
                obj.put(BIDDING_KEY, this.bidding);
                obj.put(FORMAT_KEY, this.format);
                if (!TextUtils.isEmpty(this.adId)) {
                    obj.put(AD_ID_KEY, this.adId);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return obj;
    }

    /**
     * Restored entries answer with the stored price, which is -1 when fromJson found no price key.
     */
    public final double getPrice() {
        if (this.restored) {
            return this.price;
        }
        AdCandidate source = this.source;
        if(source != null){
            return AdUtils.getPrice(source);
        }
        return -1;


    }

    public final int getSourceId() {
        if (this.restored) {
            return this.sourceId;
        } else {
            AdCandidate source = this.source;
            if (source != null) {
                return source.getAdCategory();
            } else {
                return 0;
            }
        }
    }

    public final boolean isBidding() {
        if (this.restored) {
            return this.bidding;
        } else {
            AdCandidate source = this.source;
            if (source != null) {
                return source.isStatusSuccess();
            } else {
                return false;
            }
        }
    }

    /**
     * The restored block is added only for restored entries; live entries print an empty label
     * followed by the source itself.
     */
    @Override
    public String toString() {
        String label = null;
        if (this.restored) {
            StringBuilder restoredInfo = new StringBuilder(StringDecoder.decodeString(""));
            restoredInfo.append(this.price);
            restoredInfo.append(StringDecoder.decodeString(""));
            CommonUtils.appendIntWithText(restoredInfo, this.sourceId, "");
            LogUtils.appendBoolean(restoredInfo, this.bidding, "");
            CommonUtils.appendIntWithText(restoredInfo, this.format, "");
            label = restoredInfo.append(this.adId).toString();
        }
        StringBuilder builder = new StringBuilder(StringDecoder.decodeString(""));
        builder.append(this.restored);
        CommonUtils.appendPair(builder, label == null ? "" : label, "");
        CommonUtils.appendPair(builder, this.token, "");
        LogUtils.appendBoolean(builder, this.winNoticed, "");
        LogUtils.appendBoolean(builder, this.loseNoticed, "");
        return builder.append(this.source).append('}').toString();
    }
}
