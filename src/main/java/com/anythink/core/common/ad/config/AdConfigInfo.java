/*
 * Holds one ad source's parameter map and reads status, loaded count, total count, tag and sort
 * index from it once, in the constructor. Status checks compare the decimal string of status with
 * strings from ReflectHelper. isStatusChanged is true only when status and loaded count are both
 * known and differ, and each isChangedTo method also requires a specific loaded count. The adapter
 * and the network info map are attached later through setters; BiddingListenerWrapper is one
 * caller, storing an ad's network info there.
 */
package com.anythink.core.common.ad.config;

import com.anythink.core.api.IATBaseAdAdapter;
import com.anythink.core.common.util.JsonUtils;

import java.util.Map;

import app.strings.ReflectHelper;

public class AdConfigInfo {

    /**
     * Default for status and loaded count when the map lacks their keys; isStatusChanged treats it
     * as unknown.
     */
    public static final int INVALID_VALUE = -1;

    /**
     * Kept whole for later lookups through getValue and passed on to BiddingAdWrapper.
     */
    private Map<String, Object> params;

    private int status;

    private int loadedCount;

    private int totalCount;

    private String tag;

    private IATBaseAdAdapter adapter;

    private int sortIndex = 0;

    private Map<String, Object> networkInfo;


    public AdConfigInfo(Map<String, Object> params) {
        this.params = params;
        // Missing keys give -1 for status and loaded count, 0 for total count and sort index, and
        // an empty tag.
        status = JsonUtils.getValue(params, ReflectHelper.getString(""), -1);
        loadedCount = JsonUtils.getValue(params, ReflectHelper.getString(""), -1);
        totalCount = JsonUtils.getValue(params, ReflectHelper.getString(""), 0);
        tag = JsonUtils.getValue(params, ReflectHelper.getString(""), "");
        sortIndex = JsonUtils.getValue(params, ReflectHelper.getString(""), 0);
    }

    private void setLoadedCount(int loadedCount) {
        this.loadedCount = loadedCount;
    }

    private void setTag(String tag) {
        this.tag = tag;
    }

    private void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    private void setStatus(int status) {
        this.status = status;
    }

    /**
     * Delegates to JsonUtils on the stored map, so these lookups read the same params the fields
     * came from.
     */
    public final <T> T getValue(String key, T defaultValue) {
        return JsonUtils.getValue(params, key, defaultValue);
    }

    public final Map<String, Object> getParams() {
        return params;
    }

    public final void setAdapter(IATBaseAdAdapter adapter) {
        this.adapter = adapter;
    }

    public final void setNetworkInfo(Map<String, Object> networkInfo) {
        this.networkInfo = networkInfo;
    }

    public final int getLoadedCount() {
        return loadedCount;
    }

    public final int getTotalCount() {
        return totalCount;
    }

    public final String getTag() {
        return tag;
    }

    public final int getStatus() {
        return status;
    }

    public final boolean isFirstStatusType() {
        // Compares text rather than numbers, so a status of 3 matches only the string "3".
        return String.valueOf(status).equals(ReflectHelper.getString(""));
    }

    public final boolean isSecondStatusType() {
        return String.valueOf(status).equals(ReflectHelper.getString(""));
    }

    public final boolean isThirdStatusType() {
        return String.valueOf(status).equals(ReflectHelper.getString(""));
    }

    public final boolean isFourthStatusType() {
        return String.valueOf(status).equals(ReflectHelper.getString(""));
    }

    public final boolean isFifthStatusType() {
        return String.valueOf(status).equals(ReflectHelper.getString(""));
    }

    public final boolean isStatusChanged() {
        // Example: status 1 with loaded count 0 gives true, so isChangedToZero is also true;
        // status 0 with loaded count 0 gives false; a status of -1 always gives false.
        if (status != INVALID_VALUE && loadedCount != INVALID_VALUE && status != loadedCount) {
            return true;
        }
        return false;
    }

    public final boolean isChangedToZero() {
        return isStatusChanged() && loadedCount == 0;
    }

    public final boolean isChangedToFour() {
        return isStatusChanged() && loadedCount == 4;
    }

    public final boolean isChangedToTwo() {
        return isStatusChanged() && loadedCount == 2;
    }

    public final boolean isChangedToThree() {
        return isStatusChanged() && loadedCount == 3;
    }

    public final int getSortIndex() {
        return sortIndex;
    }

    public final Map<String, Object> getNetworkInfo() {
        return networkInfo;
    }

    public final IATBaseAdAdapter getAdapter() {
        return adapter;
    }

}
