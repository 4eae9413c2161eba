/*
 * Builds an error or timing event from a ReportEntity and hands it to the report cache tracker.
 * The constructor adds the current network type and subtype to the entity. The setters update
 * fields on the same entity, and reportEvent serializes them into a JSON payload. Two extra fields
 * are included only when AuthorityController allows them.
 */
package com.mbridge.msdk.foundation.same.report.event;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.controller.authoritycontroller.AuthorityController;
import com.mbridge.msdk.foundation.entity.ReportEntity;
import com.mbridge.msdk.foundation.same.report.ReportUtils;
import com.mbridge.msdk.foundation.same.report.cache.ReportCacheManager;
import com.mbridge.msdk.foundation.tools.DeviceInfoUtils;
import com.mbridge.msdk.tracker.EventPayload;

import org.json.JSONObject;

import app.strings.QtznbGn6NEvnBYr_2;

public class EventReporter {
    public ReportEntity entity;
    public Context context;

    public EventReporter(ReportEntity entity) {
        this.entity = entity;
        Context context = SdkController.getInstance().getContext();
        this.context = context;

        // Network details are filled in only when both the entity and the SDK context exist;
        // otherwise they keep whatever the entity already held.
        if (this.entity != null && context != null) {
            int networkType = DeviceInfoUtils.getNetworkType(context);
            this.entity.setNetworkType(networkType);
            this.entity.setSubType(DeviceInfoUtils.getNetworkSubType(this.context, networkType));
        }
    }

    /**
     * Safe to call repeatedly: each call serializes the entity's current values into a new
     * payload.
     */
    public final void reportEvent() {
        if (this.entity == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), this.entity.getErrorCode());
            jsonObject.put(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), this.entity.getSource());
            jsonObject.put(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), this.entity.getDuration());
            jsonObject.put(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), this.entity.getSubType());
            jsonObject.put(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), this.entity.getErrorMessage());
            jsonObject.put(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), this.entity.getTimestamp());
            jsonObject.put(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), this.entity.getNetworkType());

            // Extra fields are only sent when the matching permission is granted
            if (AuthorityController.getInstance().isAllowed(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""))) {
                jsonObject.put(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), this.entity.getExtra1());
                jsonObject.put(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), this.entity.getExtra2());
            }

            EventPayload eventPayload = new EventPayload(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""));
            // Category 0 separates these events from block reports, which use category 1.
            eventPayload.setCategory(0);
            eventPayload.setPriority(0);
            eventPayload.setData(jsonObject);
            eventPayload.setCommonInfo(ReportUtils.getCommonInfo());
            ReportCacheManager.getInstance().getTracker().track(eventPayload);
        } catch (Throwable th) {
        }
    }

    public final void setErrorCode(int i) {
        ReportEntity reportEntity = this.entity;
        if (reportEntity != null) {
            reportEntity.setErrorCode(i);
        }
    }

    /**
     * An empty or null message is ignored, leaving any earlier message in place.
     */
    public final void setErrorMessage(String str) {
        if (this.entity != null && !TextUtils.isEmpty(str)) {
            this.entity.setErrorMessage(str);
        }
    }

    public final void setDuration(int i) {
        ReportEntity reportEntity = this.entity;
        if (reportEntity != null) {
            reportEntity.setDuration(i);
        }
    }

    public final void setSource(String str) {
        ReportEntity reportEntity = this.entity;
        if (reportEntity != null) {
            reportEntity.setSource(str);
        }
    }

    /**
     * Overrides the subtype the constructor derived from the current network.
     */
    public final void setSubType(int i) {
        ReportEntity reportEntity = this.entity;
        if (reportEntity != null) {
            reportEntity.setSubType(i);
        }
    }
}
