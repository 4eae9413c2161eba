/*
 * Extends PlacementRequest for an ExtraInfo source and sends to the tag URL from the config
 * reader. The extras JSON, taken from the info at construction, is added to the base params. On
 * success, any bidExtras from the parent are attached to the parsed JSON response.
 */
package com.anythink.core.common.request;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.common.AdConfigReader;
import com.anythink.core.common.cache2.ExtraInfo;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.ReflectHelper;

public class ExtraInfoRequest extends PlacementRequest {
    private final static String EMPTY_VALUE = "";
    public JSONObject extras;

    public ExtraInfoRequest(Context context, ExtraInfo info) {
        super(context, info);
        this.extras = info.getExtras();
    }

    @Override
    public final Object parseResponse(Object obj) {
        try {
            // A response that is not a JSONObject, or a failing put, yields null instead of the
            // response.
            JSONObject jsonObject = (JSONObject) obj;
            if (bidExtras != null) {
                jsonObject.put(ReflectHelper.decodeString(""), new JSONObject(bidExtras));
            }
            return jsonObject;
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public final String getRequestUrl() {
        return AdConfigReader.getInstance().getTag();
    }

    @Override
    public final void onFailure(AdError error) {
    }

    @Override
    public final JSONObject getBaseParams() {
        JSONObject json = super.getBaseParams();
        try {
            // A null extras value leaves the key out, because JSONObject.put with a null value
            // removes the mapping.
            json.put(ReflectHelper.decodeString(""), extras);
        } catch (JSONException e) {
        }
        return json;
    }
}
