/*
 * Pairs one payload with the delivery bookkeeping that TrackerDatabaseDao writes into its row:
 * upload state, attempt count and timestamp. Two in-memory flags sit alongside them. The class is
 * Serializable and holds the payload as a field, so serialization succeeds only if EventPayload is
 * also Serializable.
 */
package com.mbridge.msdk.tracker;

import java.io.Serializable;

import app.strings.ReflectHelper;

public final class TrackerEvent implements Serializable {

    /**
     * Format templates that take the table name as their argument, used by TrackerDatabaseHelper;
     * they are public and not final, so reassigning one changes every later create or drop.
     */
    public static String createTableSql = ReflectHelper.decodeString("");
    public static String dropTableSql = ReflectHelper.decodeString("");
    private final EventPayload event;
    private final String eventId;
    /**
     * These default to 0 until set, and insertEvent stores whatever values they hold at that
     * moment.
     */
    private int uploadState;
    private int attempts;
    private long timestamp;
    /**
     * The shown DAO methods never write these two flags, so they are lost when an event is stored
     * and later read back.
     */
    private boolean reported = false;
    private boolean expired = false;

    /**
     * The id is copied from the payload once, so the DAO keeps matching rows by this value; a null
     * payload throws here.
     */
    public TrackerEvent(EventPayload event) {
        this.event = event;
        this.eventId = event.getId();
    }

    public final void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setReported(boolean reported) {
        this.reported = reported;
    }

    public final boolean isReported() {
        return this.reported;
    }

    public final void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public final void setExpired(boolean expired) {
        this.expired = expired;
    }

    public final boolean isExpired() {
        return this.expired;
    }

    public final EventPayload getEvent() {
        return this.event;
    }

    public final int getUploadState() {
        return this.uploadState;
    }

    public final int getAttempts() {
        return this.attempts;
    }

    public final String getEventId() {
        return this.eventId;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }
}
