/*
 * Keeps per-offer show counts, click counts and a timestamp in one SQLite table, keyed by unit
 * group id and offer id, with placement id also stored on insert. The class is a process-wide
 * singleton over a DatabaseHelper, and every public method is synchronized on that one instance.
 * Public callers first register offers with saveIfAbsent, then adjust them through incrementCounts
 * or updateTimestamp, which read a row with queryOffer and write it back with updateOffer. Reads
 * build fresh Offer objects from cursor rows; queryValidOffers and queryOffersByIds also bind the
 * current time in milliseconds into their filters.
 */
package com.anythink.core.common.database;

import text.LogReporter;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.anythink.core.common.cache2.Offer;

import java.util.ArrayList;
import java.util.List;

import app.strings.ReflectHelper;

/**
 * Manager for controlling the database behaviour.
 */
public class CacheManager extends BaseDao<com.anythink.core.common.cache2.Offer> {

    /**
     * Log tag holding the fully qualified class name.
     */
    private final String TAG = CacheManager.class.getName();

    private static CacheManager instance = null;

    private CacheManager(DatabaseHelper openHelper) {
        super(openHelper);
    }

    /**
     * Only the first call's helper is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static CacheManager getInstance(DatabaseHelper openHelper) {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) { // DCL
                    instance = new CacheManager(openHelper);
                }
            }
        }
        return instance;
    }


    /**
     * Columns for db.
     */
    public static final class Columns {
        /**
         * Column-name constants, each produced by ReflectHelper.decodeString when the nested class
         * is first loaded.
         */
        public static final String OFFER_ID = ReflectHelper.decodeString("");
        public static final String UNIT_GROUP_ID = ReflectHelper.decodeString("");
        public static final String TIMESTAMP = ReflectHelper.decodeString("");
        public static final String SHOW_COUNT = ReflectHelper.decodeString("");
        public static final String STATE = ReflectHelper.decodeString("");
        public static final String CLICK_COUNT = ReflectHelper.decodeString("");
        public static final String PLACEMENT_ID = ReflectHelper.decodeString("");
        public static final String EXTRA = ReflectHelper.decodeString("");
    }

    /**
     * Returns only the first matching row, with counts and timestamp copied into a new Offer. It
     * returns null when no row matches or when anything is thrown. An OutOfMemoryError also
     * triggers a GC request. The cursor is closed in every case by the finally block.
     */
    private synchronized com.anythink.core.common.cache2.Offer queryOffer(int unitgroupId, String offerId) {
        String[] whereValue = {String.valueOf(unitgroupId), offerId};
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadDatabase();
            cursor = db.query(ReflectHelper.decodeString(""), null, ReflectHelper.decodeString(""), whereValue, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToNext();
                com.anythink.core.common.cache2.Offer offerObj = new com.anythink.core.common.cache2.Offer(unitgroupId, offerId);
                offerObj.setShowCount(cursor.getInt(cursor.getColumnIndex(ReflectHelper.decodeString(""))));
                offerObj.setClickCount(cursor.getInt(cursor.getColumnIndex(ReflectHelper.decodeString(""))));
                offerObj.setTimestamp(cursor.getLong(cursor.getColumnIndex(ReflectHelper.decodeString(""))));
                return offerObj;
            }
        } catch (Exception e) {
            //do nothing
        } catch (OutOfMemoryError e) {
            System.gc();
        } catch (Throwable e) {
            //do nothing
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Writes the offer's ids, counts and timestamp over the row matched by its unit group id and
     * offer id. It returns the number of rows changed, or -1 when no writable database is
     * available, the offer is null or the update throws.
     */
    private synchronized long updateOffer(com.anythink.core.common.cache2.Offer offer) {
        long result = -1;
        SQLiteDatabase db = getWriteDatabase();
        if (db == null) return result;
        if (offer == null) return result;
        try {
            ContentValues cv = new ContentValues();
            cv.put(ReflectHelper.decodeString(""), offer.getUnitGroupId());
            cv.put(ReflectHelper.decodeString(""), offer.getOfferId());
            cv.put(ReflectHelper.decodeString(""), offer.getShowCount());
            cv.put(ReflectHelper.decodeString(""), offer.getClickCount());
            cv.put(ReflectHelper.decodeString(""), offer.getTimestamp());
            String whereClause = ReflectHelper.decodeString("");
            String[] whereValue = new String[]{String.valueOf(offer.getUnitGroupId()), offer.getOfferId()};
            result = getWriteDatabase().update(ReflectHelper.decodeString(""), cv, whereClause, whereValue);
        } catch (Exception e) {
            return -1;
        }
        return result;
    }

    /**
     * Adds a row for the given placement, carrying over counts and timestamp from any existing row
     * with the same unit group and offer id, even one under another placement. The result is the
     * new row id, or -1 on failure.
     */
    private synchronized long insertOffer(String placementId, int unitgroupId, String offerId) {
        long result = -1;
        SQLiteDatabase db = getWriteDatabase();
        if (db == null) return result;
        try {
            ContentValues cv = new ContentValues();
            cv.put(ReflectHelper.decodeString(""), placementId);
            cv.put(ReflectHelper.decodeString(""), unitgroupId);
            cv.put(ReflectHelper.decodeString(""), offerId);

            com.anythink.core.common.cache2.Offer oldOffer = queryOffer(unitgroupId, offerId);
            if (oldOffer != null) {
                cv.put(ReflectHelper.decodeString(""), oldOffer.getShowCount());
                cv.put(ReflectHelper.decodeString(""), oldOffer.getClickCount());
                cv.put(ReflectHelper.decodeString(""), oldOffer.getTimestamp());
            } else {
                // With no earlier row, show and click counts start at 0 and the timestamp at -1.
                cv.put(ReflectHelper.decodeString(""), 0);
                cv.put(ReflectHelper.decodeString(""), 0);
                cv.put(ReflectHelper.decodeString(""), -1);
            }
            result = getWriteDatabase().insert(ReflectHelper.decodeString(""), null, cv);
            return result;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * True when at least one row matches the unit group and offer id. The cursor is closed on both
     * paths, and query exceptions are not caught here.
     */
    private boolean hasOffer(int unitgroupId, String offerId) {
        SQLiteDatabase db = getReadDatabase();
        String[] whereValue = {String.valueOf(unitgroupId), offerId};
        Cursor cursor = db.query(ReflectHelper.decodeString(""), null, ReflectHelper.decodeString(""), whereValue, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return false;
        }
    }

    /**
     * Same check as hasOffer, but the match also includes the placement id.
     */
    private boolean hasOfferForTriple(String placementId, int unitId, String offerId) {
        SQLiteDatabase db = getReadDatabase();
        String[] whereValue = {placementId, String.valueOf(unitId), offerId};

        Cursor cursor = db.query(ReflectHelper.decodeString(""), null, ReflectHelper.decodeString(""), whereValue, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return false;
        }
    }

    /**
     * Binds the unit group id and the current wall-clock time in milliseconds into the stored
     * filter, then maps every returned row to an Offer. If an error occurs partway, the rows read
     * so far are still returned. Otherwise the list is empty.
     */
    public final synchronized List<com.anythink.core.common.cache2.Offer> queryValidOffers(int unitgroupId) {
        List<com.anythink.core.common.cache2.Offer> result = new ArrayList<com.anythink.core.common.cache2.Offer>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadDatabase();
            String[] whereValue = {String.valueOf(unitgroupId), String.valueOf(System.currentTimeMillis())};
            cursor = db.query(ReflectHelper.decodeString(""), null, ReflectHelper.decodeString(""), whereValue, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String offerId = cursor.getString(cursor.getColumnIndex(ReflectHelper.decodeString("")));
                    com.anythink.core.common.cache2.Offer offerObj = new com.anythink.core.common.cache2.Offer(unitgroupId, offerId);
                    offerObj.setShowCount(cursor.getInt(cursor.getColumnIndex(ReflectHelper.decodeString(""))));
                    offerObj.setClickCount(cursor.getInt(cursor.getColumnIndex(ReflectHelper.decodeString(""))));
                    offerObj.setTimestamp(cursor.getLong(cursor.getColumnIndex(ReflectHelper.decodeString(""))));
                    result.add(offerObj);
                }
            }
        } catch (Exception e) {
            //do nothing
        } catch (OutOfMemoryError e) {
            System.gc();
        } catch (Throwable e) {
            //do nothing
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Read-modify-write of one row. It works because queryOffer and updateOffer lock the same
     * monitor re-entrantly, so no other synchronized call can interleave. Example: a stored show
     * count of 5 and click count of 2, with show=3 and click=1, become 8 and 3. Negative arguments
     * decrease the counts. If no row exists, nothing is written.
     */
    public final synchronized void incrementCounts(int unitgroupId, String offerId, int show, int click) {
        com.anythink.core.common.cache2.Offer offerObj = queryOffer(unitgroupId, offerId);
        if (offerObj != null) {
            offerObj.setShowCount(offerObj.getShowCount() + show);
            offerObj.setClickCount(offerObj.getClickCount() + click);

            updateOffer(offerObj);
        }
    }

    /**
     * Replaces only the timestamp, keeping the stored counts. A missing row is silently skipped.
     */
    public final synchronized void updateTimestamp(int unitgroupId, String offerId, long timestamp) {
        com.anythink.core.common.cache2.Offer offerObj = queryOffer(unitgroupId, offerId);
        if (offerObj != null) {
            offerObj.setTimestamp(timestamp);
            updateOffer(offerObj);
        }
    }

    /**
     * Builds the placeholder list for an IN-style filter and throws for a count of zero or less.
     * The capacity 2*count-1 fits count single-character marks with separators between them. For
     * example, count 3 gives capacity 5.
     */
    private static String buildPlaceholders(int count) {
        if (count > 0) {
            StringBuilder result = new StringBuilder(2 * count - 1);
            result.append(ReflectHelper.decodeString(""));

            // the helper extends the builder and returns the next index
            for (int i = 1; i < count; i = LogReporter.appendAndSum("", result, i, 1)) {
            }

            return result.toString();
        } else {
            throw new RuntimeException(ReflectHelper.decodeString(""));
        }
    }

    /**
     * Queries rows for a set of offer ids within one unit group. Each Offer gets the unitgroupId
     * argument rather than a value read from the row. A null list throws before the try block, so
     * that error reaches the caller.
     */
    public final synchronized List<com.anythink.core.common.cache2.Offer> queryOffersByIds(List<String> offerIds, int unitgroupId) {
        List<com.anythink.core.common.cache2.Offer> result = new ArrayList<com.anythink.core.common.cache2.Offer>();
        ReflectHelper.decodeString("");
        // throws on an empty id list before the query
        buildPlaceholders(offerIds.size());
        ReflectHelper.decodeString("");

        Cursor cursor = null;
        try {
            // The bound values must follow the order of the where clause: the ids first, then the
            // unit group id, then the current time. For example, ids [a, b] give four values, with
            // the group at index 2 and the time at index 3.
            String[] boundValue = new String[offerIds.size() + 2];
            // Because the array is longer than the list, toArray sets index size to null; the next
            // line overwrites it.
            offerIds.toArray(boundValue);
            boundValue[offerIds.size()] = String.valueOf(unitgroupId);
            boundValue[offerIds.size() + 1] = String.valueOf(System.currentTimeMillis());

            // The placeholder count comes from offerIds.size(), so it always matches the number of
            // ids bound above.
            String where = new StringBuilder(ReflectHelper.decodeString(""))
                    .append(buildPlaceholders(offerIds.size()))
                    .append(ReflectHelper.decodeString(""))
                    .toString();
            cursor = getReadDatabase().query(ReflectHelper.decodeString(""), null, where, boundValue, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String offerId = cursor.getString(cursor.getColumnIndex(ReflectHelper.decodeString("")));
                    com.anythink.core.common.cache2.Offer offerObj = new com.anythink.core.common.cache2.Offer(unitgroupId, offerId);
                    offerObj.setShowCount(cursor.getInt(cursor.getColumnIndex(ReflectHelper.decodeString(""))));
                    offerObj.setClickCount(cursor.getInt(cursor.getColumnIndex(ReflectHelper.decodeString(""))));
                    offerObj.setTimestamp(cursor.getLong(cursor.getColumnIndex(ReflectHelper.decodeString(""))));
                    result.add(offerObj);
                }
            }
        } catch (Exception e) {
            //do nothing
        } catch (OutOfMemoryError e) {
            System.gc();
        } catch (Throwable e) {
            //do nothing
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Inserts a row only when no row matches all three of placement, unit group and offer id.
     * Query exceptions propagate to the caller, and insertOffer's result is discarded, so a failed
     * insert is not reported. The whole check-then-insert runs under the instance lock, so two
     * synchronized callers cannot both insert the same triple.
     */
    public final synchronized void saveIfAbsent(String placementId, int unitgroupId, String offerId) {
        SQLiteDatabase db = getReadDatabase();
        String tableName = ReflectHelper.decodeString("");
        String where = ReflectHelper.decodeString("");
        String[] whereValue = {placementId, String.valueOf(unitgroupId), offerId};
        boolean hasRecord = false;
        Cursor cursor = db.query(tableName, null, where, whereValue, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.close();
            hasRecord = true;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            hasRecord = false;
        }
        if (!hasRecord) {
            insertOffer(placementId, unitgroupId, offerId);
        }
    }

}
