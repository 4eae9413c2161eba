// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.filestore;

public class JsonWriter {
    public static void write(org.json.JSONArray a0, java.io.BufferedWriter a1) {
    }
    public static void write(org.json.JSONObject a0, java.io.BufferedWriter a1) {
    }
}
