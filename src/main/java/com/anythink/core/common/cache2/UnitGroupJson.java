/*
 * Serializes a unit group's request info under its id and adds a timestamp field.
 */
package com.anythink.core.common.cache2;

import org.json.JSONObject;

import app.strings.StringDecoder;

public final class UnitGroupJson extends BaseJsonModel {

    public int unitGroupId;
    public AdRequestInfo unitGroupInfo;
    public long timestamp;

    /**
     * A null result from toJsonObject is returned as is, without a timestamp; a failed put is
     * printed and the object is still returned.
     */
    @Override
    public final JSONObject toJson() {
        JSONObject jsonObject = unitGroupInfo.toJsonObject(unitGroupId);
        if (jsonObject != null) {
            try {
                jsonObject.put(StringDecoder.decodeString(""), timestamp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

}
