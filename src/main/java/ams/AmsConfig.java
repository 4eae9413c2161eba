/*
 * Holds two shared JSON objects, action and result, each starting empty, so readers never get
 * null. A string that fails to parse only prints the error and keeps the previous object.
 */
package ams;

import org.json.JSONObject;

public final class AmsConfig {
    public static final AmsConfig instance = new AmsConfig();
    public JSONObject action = new JSONObject();
    public JSONObject result = new JSONObject();

    public final void parseAction(String json) {
        try {
            this.action = new JSONObject(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void parseResult(String json) {
        try {
            this.result = new JSONObject(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
