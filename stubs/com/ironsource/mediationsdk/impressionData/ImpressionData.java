// Stand-in for the IronSource SDK's impression data: a JSON object whose placement macro can be filled in.
package com.ironsource.mediationsdk.impressionData;

import org.json.JSONException;
import org.json.JSONObject;

public class ImpressionData {
    private final JSONObject json;

    public ImpressionData(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public ImpressionData(ImpressionData other) {
        JSONObject copy;
        try {
            copy = new JSONObject(other.json.toString());
        } catch (JSONException e) {
            copy = new JSONObject();
        }
        this.json = copy;
    }

    public void replaceMacroForPlacementWithValue(String macro, String value) {
        String placement = json.optString("placement", null);
        if (placement != null && macro != null && !macro.isEmpty()) {
            try {
                json.put("placement", placement.replace(macro, String.valueOf(value)));
            } catch (JSONException ignored) {
            }
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
