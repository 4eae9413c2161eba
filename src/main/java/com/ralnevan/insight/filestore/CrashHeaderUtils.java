package com.ralnevan.insight.filestore;

import android.text.TextUtils;

import com.ralnevan.insight.AppHolder;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.CrashData;
import com.ralnevan.insight.entity.Header;

import org.json.JSONException;
import org.json.JSONObject;

import static app.strings.ReflectHelper.decodeString;

/**
 * Provides utility methods for writing crash information into header data.
 */
public final class CrashHeaderUtils {

    /**
     * Adds crash information based on crash entity data.
     *
     * @param crashEntity The crash data containing a timestamp
     * @param header      The target header to populate with crash information
     * @param type        The type of crash that occurred
     */
    public static void putCrashInfoFromEntity(CrashData crashEntity, Header header, CrashType type) {
        if (crashEntity != null) {
            putCrashInfo(crashEntity.getJson(), header, type);
        }
    }

    /**
     * Adds a crash descriptor built from the process name, timestamp and crash type.
     *
     * @param crashData JSON containing crash timestamp information
     * @param header    The header to modify, or null to write into crashData itself
     * @param type      The type of crash for categorization
     */
    public static void putCrashInfo(JSONObject crashData, Header header, CrashType type) {
        if (crashData == null || type == null) {
            return;
        }

        long timestamp = crashData.optLong(decodeString(""));
        String processName = AppHolder.getProcessInfo().getProcessName();

        if (timestamp > 0 && !TextUtils.isEmpty(type.getName())) {
            try {
                String crashDescriptor = decodeString("") + processName 
                        + decodeString("") + timestamp 
                        + decodeString("") + type;
                
                JSONObject targetSection;
                String key;
                if (header == null) {
                    targetSection = crashData;
                    key = decodeString("");
                } else {
                    targetSection = header.getHeaderJson();
                    if (targetSection == null) {
                        return;
                    }
                    key = decodeString("");
                }
                targetSection.put(key, crashDescriptor);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
