package com.anythink.core.common.cache2;

import org.json.JSONObject;

import app.strings.StringDecoder;

/**
 * Represents a single report entry, which can be converted to a JSON object.
 */
public final class ReportEntry {
    // The type of report; create() sets it to 1.
    public int kind;
    // Indicates whether the report is enabled or not.
    public boolean enabled;
    // The content or message associated with the report.
    public String content;
    // The silent flag of the report.
    public boolean silent;

    /**
     * Private constructor to prevent direct instantiation.
     * Instances should be created using the {@link #create(boolean, String, boolean)} factory method.
     */
    private ReportEntry() {
    }

    /**
     * Creates and returns a new {@link ReportEntry} instance.
     *
     * @param enabled The enabled status of the report.
     * @param content The content of the report.
     * @param silent  The silent flag of the report.
     * @return A new {@link ReportEntry} instance.
     */
    public static ReportEntry create(boolean enabled, String content, boolean silent) {
        ReportEntry entry = new ReportEntry();
        entry.kind = 1; // Set default kind
        entry.enabled = enabled;
        entry.content = content;
        entry.silent = silent;
        return entry;
    }

    /**
     * Converts this {@link ReportEntry} to a {@link JSONObject}.
     * The enabled and silent flags are converted to integer values (1 for true, 2 for false)
     * for JSON representation.
     *
     * @return A {@link JSONObject} representing this report entry.
     */
    public final JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decodeString(""), kind);
            jsonObject.put(StringDecoder.decodeString(""), enabled ? 1 : 2);
            jsonObject.put(StringDecoder.decodeString(""), content);
            jsonObject.put(StringDecoder.decodeString(""), silent ? 1 : 2);
        } catch (Throwable e) {
            // Suppress any Throwable during JSON creation.
        }
        return jsonObject;
    }
}
