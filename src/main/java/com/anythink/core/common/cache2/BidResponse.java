/*
 * Parses and serializes one bid result on top of BaseOffer's success flag, price, token and notice
 * URLs, and tracks the AdCacheEntry2 bidders tied to it. fromJson derives sortPrice and
 * originPrice from the parsed price and may replace prices for some formats; toJson writes the
 * same fields back. compareTo and compareByPrice order by sortPrice from highest to lowest, so
 * sorting a list puts the top bid first. The bidders list is managed by synchronized methods
 * (addBidder, getBestAdSource, clearBidders), and tryClaim is a one-shot latch that also locks the
 * response.
 */
package com.anythink.core.common.cache2;

import app.log.TextBuilders;
import strings.StringDecoder;
import app.text.CommonUtils;

import android.text.TextUtils;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.basead.adx.api.IATAdxHandler;
import com.anythink.core.common.cache2.AdExtraInfo;
import com.anythink.core.common.util.AdUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class BidResponse extends BaseOffer implements Comparable {

    private final String encodedId =  CommonUtils.appendDecoded("", TextBuilders.newBuilder(""));

    public String adSourceName;
    public String unitId;
    public int adFormat;
    public int errorCode;
    public long loadTime;
    public long expireTime;
    private boolean claimed;
    public String creativeId;
    public String adMarkup;
    public String landingUrl;
    public String clickUrl;
    public double ecpm;
    public String extraData;
    public int networkCode;
    public AdExtraInfo bidSourceInfo;
    public boolean flagged;
    public double alternatePrice;
    public String extId;
    public double bidFloor;
    public String sourceTag;
    public TrackingConfig trackingConfig;

    private AdCandidate adSource;

    private String dspName;
    private String extraInfo;

    private String rawPayload;
    private IATAdxHandler adxHandler;
    public List<AdCacheEntry2> bidders;
    private NoticeListener listener;

    /**
     * A rank of -1 means no rank was parsed; resolveFormat acts only when the rank is 0 or more.
     */
    private int rank = -1;
    private boolean reported;
    private int dspCode;


    /**
     * Filled only by fromJson for ad format 66, otherwise stays 0.
     */
    private double specialPrice = 0.0D;
    public JSONObject extJson;

    /**
     * Used when the sort price differs from the offer price; the other constructor leaves
     * sortPrice at the BaseOffer value.
     */
    public BidResponse(boolean success, double sortPrice, double price, String token, String winUrl, String loseUrl, String displayUrl, String reason) {
        super(success, price, token, winUrl, loseUrl, displayUrl, reason, ATAdConst.CURRENCY.USD);
        this.sortPrice = sortPrice;
    }

    public BidResponse(boolean success, double price, String token, String windUrl, String loseUrl, String displayUrl, String reason) {
        super(success, price, token, windUrl, loseUrl, displayUrl, reason, ATAdConst.CURRENCY.USD);
    }

    /**
     * Same order as compareTo: a higher sortPrice sorts first, so 2.0 against 1.5 gives -1, equal
     * prices give 0, and a null other gives -1.
     */
    private int compareByPrice(BidResponse other) {
        int result = -1;
        if (other == null) {
            return -1;
        } else {
            double ownPrice = this.sortPrice;
            double otherPrice = other.sortPrice;
            if (ownPrice > otherPrice) {
                return result;
            } else if (ownPrice == otherPrice) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    /**
     * Any parse error returns null. Prices chain their defaults: sortPrice falls back to price and
     * originPrice to sortPrice. For ad format 1 a positive alternatePrice then replaces price and
     * sortPrice after originPrice is set. For example, price 1.0, alternatePrice 1.5 and no sort
     * or origin keys give originPrice 1.0 and price and sortPrice 1.5.
     */
    public static BidResponse fromJson(String jsonStr) {

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            boolean isSuccess = jsonObject.optInt(StringDecoder.decodeString("")) == 1;
            // The has check keeps a missing price at 0 rather than relying on optDouble's
            // fallback.
            double price = jsonObject.has(StringDecoder.decodeString(""))?jsonObject.optDouble(StringDecoder.decodeString(""),0):0;
            String token = jsonObject.optString(StringDecoder.decodeString(""));
            String winUrl = jsonObject.optString(StringDecoder.decodeString(""));
            String loseUrl = jsonObject.optString(StringDecoder.decodeString(""));
            String clickUrl = jsonObject.optString(StringDecoder.decodeString(""));

            String reason = jsonObject.optString(StringDecoder.decodeString(""));
            BidResponse response = new BidResponse(isSuccess, price, token, winUrl, loseUrl, clickUrl, reason);
            response.adSourceName = jsonObject.optString(StringDecoder.decodeString(""));
            response.unitId = jsonObject.optString(StringDecoder.decodeString(""));
            response.adFormat = jsonObject.optInt(StringDecoder.decodeString(""));
            response.errorCode = jsonObject.optInt(StringDecoder.decodeString(""));
            response.loadTime = jsonObject.optLong(StringDecoder.decodeString(""));
            response.expireTime = jsonObject.optLong(StringDecoder.decodeString(""));
            response.claimed = jsonObject.optBoolean(StringDecoder.decodeString(""));
            response.creativeId = jsonObject.optString(StringDecoder.decodeString(""));
            response.adMarkup = jsonObject.optString(StringDecoder.decodeString(""));
            response.landingUrl = jsonObject.optString(StringDecoder.decodeString(""));
            response.clickUrl = jsonObject.optString(StringDecoder.decodeString(""));
            response.ecpm = jsonObject.optDouble(StringDecoder.decodeString(""), 0.0);
            response.extraData = jsonObject.optString(StringDecoder.decodeString(""));
            JSONObject networkOBj = jsonObject.optJSONObject(StringDecoder.decodeString(""));
            if(networkOBj != null){
                response.networkCode = networkOBj.optInt(StringDecoder.decodeString(""));
            }

            response.alternatePrice = jsonObject.optDouble(StringDecoder.decodeString(""), 0.0);
            response.extId = jsonObject.optString(StringDecoder.decodeString(""));
            response.bidFloor = jsonObject.optDouble(StringDecoder.decodeString(""), 0.0);
            response.sourceTag = jsonObject.optString(StringDecoder.decodeString(""), "");
            // A missing use type defaults to 1.
            response.useType = jsonObject.optInt(StringDecoder.decodeString(""), 1);
            response.sortPrice = jsonObject.optDouble(StringDecoder.decodeString(""), response.price);
            response.originPrice = jsonObject.optDouble(StringDecoder.decodeString(""), response.sortPrice);
            if(response.adFormat == 1 && response.alternatePrice > 0){
                response.price = response.alternatePrice;
                response.sortPrice = response.alternatePrice;
            }
            if(response.adFormat == 66){
                response.specialPrice = jsonObject.optDouble(StringDecoder.decodeString(""), 0);
            }
            // Using opt and toString keeps the payload as text whether it arrives as a string or a
            // nested JSON value.
            Object rawPayloadObj = jsonObject.opt(StringDecoder.decodeString(""));
            if(rawPayloadObj != null){
                response.rawPayload = rawPayloadObj.toString();
            }
            response.extJson = jsonObject.optJSONObject(StringDecoder.decodeString(""));
            JSONObject dspJObj = jsonObject.optJSONObject(StringDecoder.decodeString(""));
            // Dsp fields are read only from a non-empty object, so dspName stays null and dspCode
            // 0 otherwise.
            if(dspJObj != null&& dspJObj.length()>0){
                response.dspName = dspJObj.optString(StringDecoder.decodeString(""));
                response.dspCode = dspJObj.optInt(StringDecoder.decodeString(""));
            }

            response.rank = jsonObject.optInt(StringDecoder.decodeString(""), -1);

            return response;
        } catch (Throwable e) {
            return null;
        }
    }

    private void setTrackingConfig(TrackingConfig trackingConfig) {
        this.trackingConfig = trackingConfig;
    }

    private void setDspCode(int code) {
        this.dspCode = code;
    }



    private void setDspName(String nane) {
        this.dspName = nane;
    }

    private TrackingConfig getTrackingConfig() {
        return this.trackingConfig;
    }

    /**
     * Only format code 4 with a parsed rank gives a result: rank 5 gives 3, any other rank gives
     * 4. Every other case, such as rank -1 or format 2, gives -1.
     */
    public final int resolveFormat(int formatCode) {
        if (this.rank >= 0 && formatCode == 4) {
            int currentRank = this.rank;
            int result = 3;
            int fallback = 4;
            if (currentRank != 5) {
                result = fallback;
            }

            return result;
        } else {
            return -1;
        }
    }

    public final void setAdxHandler(IATAdxHandler iatAdxHandler) {
        this.adxHandler = iatAdxHandler;
    }

    /**
     * The given price overwrites any bidFloor that fromJson parsed.
     */
    public final void bindSource(AdCandidate source, double price) {
        this.adSource = source;
        this.bidFloor = price;
    }

    /**
     * The list is created lazily with room for four and wrapped for thread safety. AdCacheEntry2
     * does not override equals, so the duplicate check compares identity, and two entries with the
     * same token can both be added.
     */
    public final synchronized void addBidder(AdCacheEntry2 bidder) {
        if (bidder == null) {
            return;
        }
        if (this.bidders == null) {
            this.bidders = (List) Collections.synchronizedList(new ArrayList(4));
        }
        if (!this.bidders.contains(bidder)) {
            this.bidders.add(bidder);
        }
    }

    public final void setListener(NoticeListener listener) {
        this.listener = listener;
    }


    /**
     * expireTime is compared as epoch milliseconds, so the default of 0 counts as already expired.
     */
    public final boolean isExpired() {
        return this.expireTime < System.currentTimeMillis();
    }

    /**
     * Mirrors fromJson's fields. Extra data is written only when non-empty, and the dsp object
     * only when dspName is non-empty. An exception partway through is swallowed, so the returned
     * string may hold only the fields put before it.
     */
    public final String toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decodeString(""), token);
            obj.put(StringDecoder.decodeString(""), adSourceName);
            obj.put(StringDecoder.decodeString(""), originPrice);
            obj.put(StringDecoder.decodeString(""), price);
            obj.put(StringDecoder.decodeString(""), winNoticeUrl);
            obj.put(StringDecoder.decodeString(""), loseNoticeUrl);
            obj.put(StringDecoder.decodeString(""), unitId);
            obj.put(StringDecoder.decodeString(""), adFormat);
            obj.put(StringDecoder.decodeString(""), isSuccess?1:0);
            obj.put(StringDecoder.decodeString(""), errorCode);
            obj.put(StringDecoder.decodeString(""), errorMsg);
            obj.put(StringDecoder.decodeString(""), loadTime);
            obj.put(StringDecoder.decodeString(""), expireTime);
            obj.put(StringDecoder.decodeString(""), claimed);
            obj.put(StringDecoder.decodeString(""), adMarkup);
            obj.put(StringDecoder.decodeString(""), displayNoticeUrl);
            obj.put(StringDecoder.decodeString(""), clickUrl);
            obj.put(StringDecoder.decodeString(""), ecpm);

            JSONObject networkOBj = new JSONObject();
            networkOBj.put(StringDecoder.decodeString(""), networkCode);
            obj.put(StringDecoder.decodeString(""), networkOBj);

            if(!TextUtils.isEmpty(extraData)){
                obj.put(StringDecoder.decodeString(""), extraData);
            }

            obj.put(StringDecoder.decodeString(""), alternatePrice);
            obj.put(StringDecoder.decodeString(""), extId);
            obj.put(StringDecoder.decodeString(""), bidFloor);
            obj.put(StringDecoder.decodeString(""), sourceTag);
            obj.put(StringDecoder.decodeString(""), useType);
            obj.put(StringDecoder.decodeString(""), sortPrice);
            obj.put(StringDecoder.decodeString(""), rawPayload);
            obj.put(StringDecoder.decodeString(""), specialPrice);

            if (this.extJson != null) {
                obj.put(StringDecoder.decodeString(""), this.extJson);
            }

            if (!TextUtils.isEmpty(this.dspName)) {
                JSONObject dspObj = new JSONObject();
                dspObj.put(StringDecoder.decodeString(""), dspName);
                dspObj.put(StringDecoder.decodeString(""), dspCode);
                obj.put(StringDecoder.decodeString(""), dspObj);
            }

            obj.put(StringDecoder.decodeString(""), this.rank);
        } catch (Throwable t) {
        }

        return obj.toString();
    }

    public final void setRawPayload(String rawPayload) {
        this.rawPayload = rawPayload;
    }

    public final String getRawPayload() {
        return this.rawPayload;
    }

    public final void setExtraInfo(String info) {
        this.extraInfo = info;
    }


    /**
     * A higher sortPrice comes first, so Collections.sort gives descending price order; a null
     * argument gives -1.
     */
    @Override
    public final int compareTo(Object o) {
        BidResponse bp = (BidResponse) o;
        int result = -1;
        if (o == null) {
            return -1;
        } else {
            double p = this.sortPrice;
            double otherPrice = bp.sortPrice;
            if (p > otherPrice) {
                return result;
            } else if(p == otherPrice){
                return 0;
            } else {
                return 1;
            }
        }
    }

    /**
     * Returns whether the response was already claimed: the first call claims it and returns
     * false, and every later call returns true. A response parsed with the claimed flag set
     * returns true at once.
     */
    public final synchronized boolean tryClaim() {
        if (this.claimed) {
            return true;
        }
        this.claimed = true;
        return false;
    }

    public final synchronized void clearBiddingNotice() {
        this.biddingNotice = null;
    }

    /**
     * Picks the bidder source with the highest AdUtils price; on a tie the earlier bidder is kept.
     * With no list or an empty list it returns null.
     */
    public final synchronized AdCandidate getBestAdSource() {
        AdCandidate bestSource = null;
        if (this.bidders != null) {
            Iterator iterator = this.bidders.iterator();

            AdCandidate currentSource;
            while (iterator.hasNext()) {
                currentSource = ((AdCacheEntry2) iterator.next()).getSource();
                if (currentSource != null && AdUtils.getPrice(currentSource) > AdUtils.getPrice(bestSource)) {
                    bestSource = currentSource;
                }
            }
        }
        return bestSource;
    }

    /**
     * Empties the list but keeps the same instance, so addBidder reuses it.
     */
    public final synchronized void clearBidders() {
        if (this.bidders != null) {
            this.bidders.clear();
        }
    }

    public final IATAdxHandler getAdxHandler() {
        return adxHandler;
    }

    public final double getSpecialPrice() {
        return this.specialPrice;
    }

    public final NoticeListener getListener() {
        return this.listener;
    }

    public final AdCandidate getAdSource() {
        return this.adSource;
    }

    public final String getDspName() {
        return this.dspName;
    }

    public final int getDspCode() {
        return this.dspCode;
    }

    public final boolean isReported() {
        return this.reported;
    }

    public final void markReported() {
        this.reported = true;
    }

    public final String getExtraInfo() {
        return this.extraInfo;
    }

    /**
     * Callback pair for the success and fail notice paths, each handed a parameter map.
     */
    public interface NoticeListener {
        void onSuccessNotice(Map<String, Object> params);

        void onFailNotice(Map<String, Object> params);
    }

    public int adCategory;

    public java.lang.String displaySuccessUrl;

    public int priceRate;

    public java.lang.String responseTime;
}
