/*
 * Keeps one app-wide parsed config and the string it came from; rawJson is assigned only after the
 * JSON parses, so an invalid string changes neither field.
 */
package com.telvatro.phoneclean.core.firebase;

import org.json.JSONObject;

public final class CallingChargingConfig {
    public static final CallingChargingConfig instance = new CallingChargingConfig();
    public String rawJson = "";
    public JSONObject values = new JSONObject();

    public final void parse(String json) {
        try {
            this.values = new JSONObject(json);
            this.rawJson = json;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
