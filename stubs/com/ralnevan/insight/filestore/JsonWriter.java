// Stand-in for the crash SDK's JSON file writer: writes the JSON text.
package com.ralnevan.insight.filestore;

import java.io.IOException;
import java.io.Writer;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonWriter {
    private JsonWriter() {
    }

    public static void write(JSONObject json, Writer writer) throws IOException {
        writer.write(json.toString());
    }

    public static void write(JSONArray json, Writer writer) throws IOException {
        writer.write(json.toString());
    }
}
