/*
 * Stores bid responses in a SQLite table keyed by token, through the database helpers inherited
 * from BaseDao, behind one shared instance. Writes go through saveEntry, which inserts or updates
 * depending on exists, and through updateByToken, updateValue and updateColumn, which only touch
 * rows that already exist. Reads go through queryUnexpired, queryTimestamp and queryValue, and
 * deleteByToken removes rows. Every instance method is synchronized on the single instance, so
 * each check-then-write sequence runs without other calls on this object in between. Caught
 * failures become -1, null or an empty BidCache, and deleteByToken reports its failure through
 * EventReporter.
 */
package com.anythink.core.common.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import static strings.StringDecoder.decodeString;

import com.anythink.core.common.cache2.BidCache;
import com.anythink.core.common.cache2.BidResponse;
import com.anythink.core.common.cache2.TokenTime;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.entity.OfferEntity;
import com.anythink.core.common.report2.EventReporter;

public class TokenStore extends BaseDao<OfferEntity> {

    /**
     * Volatile is what makes the double-checked locking in getInstance work: another thread never
     * sees a partly built instance.
     */
    private static volatile TokenStore instance;
    private final String tag = TokenStore.class.getName();

    private TokenStore(DatabaseHelper databaseHelper) {
        super(databaseHelper);
    }

    /**
     * Only the helper passed on the first call is kept. Helpers passed on later calls are ignored.
     */
    public static TokenStore getInstance(DatabaseHelper databaseHelper) {
        if (instance == null) {
            synchronized (TokenStore.class) {
                if (instance == null) {
                    instance = new TokenStore(databaseHelper);
                }
            }
        }
        return instance;
    }

    /**
     * Column names are decoded once, when this nested class is first loaded.
     */
    public static final class Columns {
        public static final String TOKEN = decodeString("");
        public static final String CONTENT = decodeString("");
        public static final String TYPE = decodeString("");
        public static final String TIMESTAMP = decodeString("");
        public static final String EXPIRE = decodeString("");
        public static final String SIZE = decodeString("");
        public static final String EXTRA = decodeString("");
        public static final String APP_ID = decodeString("");
        public static final String PLACEMENT = decodeString("");
        public static final String VERSION = decodeString("");

    }

    /**
     * Returns true when the query finds at least one row for the token. A null cursor or any
     * thrown error counts as absent, so callers skip their update path in that case.
     */
    private synchronized boolean exists(String token) {
        Cursor cursor = null;
        try {

            cursor = getReadableDatabase().query(decodeString(""),
                    new String[]{decodeString("")},
                    decodeString(""),
                    new String[]{token}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                return true;
            }
        } catch (Throwable e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Rewrites the serialized response of an existing row and returns the number of rows changed.
     * It returns -1 when the token is absent or the update throws. Calling exists from here works
     * because Java monitors are reentrant.
     */
    public final synchronized int updateByToken(BidResponse bidResponse) {
        if (exists(bidResponse.token)) {
            try {
                String table = decodeString("");
                ContentValues values = new ContentValues();
                values.put(decodeString(""), bidResponse.toJson());

                String whereClause = decodeString("");
                return getWritableDatabase().update(table, values, whereClause, new String[]{bidResponse.token});
            } catch (Throwable e) {
                return -1;
            }
        }
        return -1;
    }

    /**
     * Existence is checked with bidResponse.token, not the token argument. The result means
     * different things on each path: the update path gives a count of changed rows, for example 1,
     * while the insert path gives the new row id.
     */
    public final synchronized long saveEntry(String token, BidResponse bidResponse) {
        // Checking bidResponse here keeps the field reads below from hitting null.
        if (getWritableDatabase() == null || bidResponse == null) {
            return -1;
        }
        long rowID;
        try {
            ContentValues values = new ContentValues();

            values.put(decodeString(""), token);
            values.put(decodeString(""), bidResponse.clickUrl);
            values.put(decodeString(""), bidResponse.adFormat);
            values.put(decodeString(""), bidResponse.token);
            values.put(decodeString(""), bidResponse.toJson());
            values.put(decodeString(""), bidResponse.expireTime);
            // An empty creativeId is left out of the values, so an update keeps whatever the row
            // already holds in that column.
            if (!TextUtils.isEmpty(bidResponse.creativeId)) {
                values.put(decodeString(""), bidResponse.creativeId);
            }

            // if the token exists, update the row, otherwise insert it
            if (exists(bidResponse.token)) {
                decodeString("");
                String table = decodeString("");
                String whereClause = decodeString("");
                rowID = getWritableDatabase().update(table, values, whereClause, new String[]{bidResponse.token});
            } else {
                decodeString("");
                decodeString("");
                rowID = getWritableDatabase().insert(decodeString(""), null, values);
            }
            return rowID;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Only existing rows are changed. An unknown token returns -1 and nothing is inserted.
     */
    public final synchronized long updateValue(String token, String value) {
        if (getWritableDatabase() == null) {
            return -1;
        }
        long rowID;
        try {

            ContentValues values = new ContentValues();
            values.put(decodeString(""), value);

            if (exists(token)) {
                String table = decodeString("");
                decodeString("");
                decodeString("");
                // A null value throws here, and the catch turns that into -1.
                value.length();
                String whereClause = decodeString("");
                rowID = getWritableDatabase().update(table, values, whereClause, new String[]{token});
                return rowID;
            } else {
                decodeString("");
                decodeString("");
                value.length();
                return -1;
            }
        } catch (Exception e) {
            return -1;
        }
    }


    /**
     * Like updateValue, this writes one column of an existing row and returns the changed-row
     * count, or -1 when the token is absent or the write fails.
     */
    public final synchronized long updateColumn(String column, String token, String value) {
        if (getWritableDatabase() == null) {
            return -1;
        }
        long rowID;
        try {

            ContentValues values = new ContentValues();
            values.put(decodeString(""), value);

            if (exists(token)) {
                String table = decodeString("");
                String whereClause = decodeString("");
                rowID = getWritableDatabase().update(table, values, whereClause, new String[]{token});
                return rowID;
            } else {
                decodeString("");
                decodeString("");
                return -1;
            }
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Deleting a token that has no row changes nothing. A failure sends its message and the
     * current session id to EventReporter instead of being thrown.
     */
    public final synchronized void deleteByToken(String token) {
        try {
            String whereClause = decodeString("");
            getWritableDatabase().delete(decodeString(""), whereClause, new String[]{token});
        } catch (Throwable e) {
            EventReporter.reportRawTriple(decodeString(""), e.getMessage(), SdkCore.getInstance().getSessionId());
        }
    }


    /**
     * Gathers every row for the token that the time filter lets through into a BidCache keyed by
     * creative id. The selection arguments pass the current time first and the token second, so
     * they must match the order of the placeholders in the where clause.
     */
    public final synchronized BidCache queryUnexpired(String token) {
        BidCache bidCache = new BidCache();
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().query(decodeString(""),
                    new String[]{decodeString(""), decodeString(""), decodeString("")},
                    decodeString(""),
                    new String[]{String.valueOf(System.currentTimeMillis()), token}, null, null, null);
            // A null cursor throws here, and the caller then gets the empty cache.
            while (cursor.moveToNext()) {
                String creativeId = cursor.getString(cursor.getColumnIndex(decodeString("")));
                String responseString = cursor.getString(cursor.getColumnIndex(decodeString("")));
                // Rows whose JSON does not parse give a null response and are skipped rather than
                // added.
                BidResponse bidResponse = BidResponse.fromJson(responseString);
                if (bidResponse != null) {
                    bidCache.addBid(creativeId, bidResponse);
                }
            }
        } catch (Throwable r) {
        }
        // The cursor is closed after the try because this method has no finally block. Closing is
        // wrapped so that a failure there cannot replace the return value.
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Throwable e) {
                // do nothing
            }
        }
        return bidCache;
    }

    /**
     * Reads only the first matching row, taking column 0 as text and column 1 as a long by
     * position. Reordering the projection would swap them. It returns null when no row matches or
     * the query fails.
     */
    public final synchronized TokenTime queryTimestamp(String token) {
        Cursor cursor = null;
        try {

            cursor = getReadableDatabase().query(decodeString(""),
                    new String[]{decodeString(""), decodeString("")},
                    decodeString(""),
                    new String[]{token}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToNext();
                String responseString = cursor.getString(0);
                long time = cursor.getLong(1);
                return new TokenTime(responseString, time);
            }
        } catch (Throwable e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }


    /**
     * Returns the text of the single projected column in the first matching row. It returns null
     * when nothing matches or the query throws.
     */
    public final synchronized String queryValue(String token) {
        Cursor cursor = null;
        try {

            cursor = getReadableDatabase().query(decodeString(""),
                    new String[]{decodeString("")},
                    decodeString(""),
                    new String[]{token}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToNext();
                String responseString = cursor.getString(0);
                cursor.close();
                decodeString("");
                responseString.length();
                return responseString;
            }
        } catch (Throwable e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
