/*
 * Static helpers shared by the tracker: null and empty checks, a retry delay that grows with a
 * count, a scan for events in state 1, rebuilding events from a database Cursor, a connectivity
 * check and closing a cursor without throwing. readItems first resolves every column index, then
 * builds one EventPayload per row and wraps it in a TrackerEvent. It reads from the cursor's
 * current position and leaves the cursor open, and closeQuietly closes it separately.
 */
package com.mbridge.msdk.tracker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.QtznbGn6NEvnBYr_2;

final class TrackerUtils {

    public static boolean isNotNull(Object value) {
        return !isNull(value);
    }

    public static boolean isNull(Object value) {
        return null == value;
    }

    public static boolean isEmpty(List<?> list) {
        return null == list || 0 == list.size();
    }

    /**
     * The delay applies only when count is positive and timestamp is nonzero; otherwise the
     * caller's value comes back unchanged. Up to 10 keeps value, then the delay steps up by one
     * minute per ten: count 25 gives 120000 ms, count 50 gives 240000 ms, and anything above 50 is
     * capped at 300000 ms.
     */
    public static long computeDelay(int count, long timestamp, long value) {
        if (0 < count && 0 != timestamp) {
            if (10 >= count) {
                return value;
            }
            if (20 >= count) {
                return 60000;
            }
            if (30 >= count) {
                return 120000;
            }
            if (40 >= count) {
                return 180000;
            }
            if (50 >= count) {
                return 240000;
            }
            return 300000;
        }
        return value;
    }

    /**
     * Returns true at the first non-null event whose payload has state 1; null events, null
     * payloads, a null list and an empty list all give false.
     */
    public static boolean hasReadyItem(List<TrackerEvent> list) {
        if (isEmpty(list)) {
            return false;
        }
        for (TrackerEvent item : list) {
            if (isNull(item)) {
                continue;
            }
            EventPayload payload = item.getEvent();
            if (isNull(payload) || 1 != payload.getState()) {
                continue;
            }
            return true;
        }
        return false;
    }

    public static List<TrackerEvent> readItems(Cursor cursor) {
        List<TrackerEvent> list = new ArrayList<>();
        int eventIder;
        int eventState;
        int eventType;
        int eventData;
        int ida;
        int attemptCount;
        int isTimeout;
        int isCancel;
        int ht;
        int ttl;
        int createTime;
        int updateTime;
        // All indexes are resolved once, before any row is read; if any lookup throws, an empty
        // list is returned and no rows are read.
        try {
        	eventIder = cursor.getColumnIndex(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""));
        	eventState = cursor.getColumnIndex(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""));
        	eventType = cursor.getColumnIndex(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""));
        	eventData = cursor.getColumnIndex(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""));
        	ida = cursor.getColumnIndex(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""));
        	attemptCount = cursor.getColumnIndex(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""));
        	isTimeout = cursor.getColumnIndex(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""));
        	isCancel = cursor.getColumnIndex(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""));
        	ht = cursor.getColumnIndex(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""));
        	ttl = cursor.getColumnIndex(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""));
        	createTime = cursor.getColumnIndex(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""));
        	updateTime = cursor.getColumnIndex(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""));
        } catch (Exception e) {
            return list;
        }
        // moveToNext starts from wherever the cursor currently is, so rows before that position
        // are not read.
        while (cursor.moveToNext()) {
            try {
            	// Column indexes are read as they were assigned above, so each setter takes the
            	// column whose index shares its variable, not a column matching the setter's own
            	// name.
            	String id = cursor.getString(eventIder);

                EventPayload payload = new EventPayload(id);
                payload.setState(cursor.getInt(eventState));
                payload.setTimestamp(cursor.getLong(eventType));

            	// Only JSONException is caught per row, so a row whose data fails to parse is
            	// dropped and the loop moves on; other exceptions leave the method.
            	JSONObject jsonObject = new JSONObject(cursor.getString(eventData));
                payload.setData(jsonObject);

                payload.setPriority(cursor.getInt(ida));
                payload.setExtra(cursor.getString(attemptCount));
                payload.setDuration(cursor.getLong(isTimeout));

                TrackerEvent event = new TrackerEvent(payload);
                event.setAttempts(cursor.getInt(isCancel));
                event.setUploadState(cursor.getInt(ht));
                // Both the reported and expired flags become true when their stored column value
                // is 0.
                event.setReported(0 == cursor.getInt(ttl));
                event.setExpired(0 == cursor.getInt(createTime));
                event.setTimestamp(cursor.getLong(updateTime));

                list.add(event);
            } catch (JSONException e) {
                if (DebugConfig.enabled) {
                    QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("");
                    QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("");
                }
            }
        }
        return list;
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkUnavailable(Context context) {
        if (isNull(context)) {
            return true;
        }
        ConnectivityManager manager = null;
        try {
            manager = (ConnectivityManager) context.getSystemService(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""));
        } catch (Exception e) {
            // Ignored
        }
        if (isNull(manager)) {
            return true;
        }
        NetworkInfo info = null;
        try {
            info = manager.getActiveNetworkInfo();
        } catch (Exception e) {
            // Ignored
        }
        if (isNull(info) || !info.isConnected()) {
            return false;
        }
        return true;
    }

    public static void closeQuietly(Cursor cursor) {
        // isClosed() is checked in its own try block, so if that check throws, close() is skipped;
        // any exception from close() is swallowed.
        boolean closeable = false;
        try {
            if (isNotNull(cursor) && !cursor.isClosed()) {
                closeable = true;
            }
        } catch (Exception e) {
            // Ignored
        }
        if (closeable) {
            try {
                cursor.close();
            } catch (Exception e) {
                // Ignored
            }
        }
    }
}
