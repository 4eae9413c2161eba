/*
 * Stores and reads reward ad unit records in one SQLite table, keyed by ad type, the app id from
 * SdkController, a slot id and a session id. The synchronous query, insert, update and delete
 * methods each check that the database is available, then do their work while holding one shared
 * lock. The Async methods only hand a task to MBridgeTaskManager.campaignTableExecute and return
 * at once. Read paths rebuild RewardUnitConfig objects through parseCursor, which also turns each
 * row's stored settings JSON back into campaign lists. Write paths wrap their single statement in
 * a transaction through DatabaseUtils.
 */
package com.mbridge.msdk.newreward.function.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.newreward.function.core.entity.OfferTarget;
import com.mbridge.msdk.newreward.function.core.entity.RewardUnitConfig;
import com.mbridge.msdk.newreward.function.common.DatabaseUtils;
import com.mbridge.msdk.newreward.function.common.JSONUtils;
import com.mbridge.msdk.newreward.function.common.MBridgeGlobalCommon;
import com.mbridge.msdk.newreward.function.common.MBridgeTaskManager;
import com.mbridge.msdk.newreward.function.util.RewardUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import strings.StringDecoder;

/**
 * Each call passes the app id taken from SdkController at that moment as a selection or where
 * argument, so rows are always matched within the current app as well as by the caller's key.
 */
public final class CampaignDao {
    /**
     * Monitor held by every method here that touches the database, so a query, insert, update or
     * delete never overlaps another one from this DAO.
     */
    private final Object lock = new Object();
    /**
     * Handle supplied by the constructor; every synchronous method checks it with
     * DatabaseUtils.isDatabaseAvailable before use and returns early if that check fails.
     */
    private SQLiteDatabase database;

    /**
     * Only stores the handle; nothing is opened or checked until the first query or write.
     */
    public CampaignDao(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Where clause shared by deleteExpiredUnits and queryIdsByKey; it joins several decoded pieces
     * with s placed between them. Both callers bind five arguments in the same order (ad type, app
     * id, slot id, session id, current millis), so the clause must hold exactly that many
     * placeholders in that order, or SQLite rejects the binding.
     */
    private static String buildExpireWhere() {
        String s = StringDecoder.decode("");
        return StringDecoder.decode("")
                + s + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("");
    }

    /**
     * Turns every row of the cursor into a RewardUnitConfig, including its campaigns. Returns null
     * for a null or empty cursor, and also null if any row throws, so a caller never receives a
     * partly built list. The cursor is not closed here; callers close it in their own finally
     * block.
     */
    private static List<RewardUnitConfig> parseCursor(Cursor cursor) {
        // The count check comes before any column lookup, so an empty result returns null rather
        // than an empty list.
        if (cursor != null && cursor.getCount() > 0) {
            try {
                List<RewardUnitConfig> configs = new ArrayList<RewardUnitConfig>();
                // All 24 column indexes are looked up once, before the loop, instead of on every
                // row.
                int columnIndex = cursor.getColumnIndex(StringDecoder.decode(""));
                int columnIndex2 = cursor.getColumnIndex(StringDecoder.decode(""));
                int columnIndex3 = cursor.getColumnIndex(StringDecoder.decode(""));
                int columnIndex4 = cursor.getColumnIndex(StringDecoder.decode(""));
                int columnIndex5 = cursor.getColumnIndex(StringDecoder.decode(""));
                int columnIndex6 = cursor.getColumnIndex(StringDecoder.decode(""));
                int columnIndex7 = cursor.getColumnIndex(StringDecoder.decode(""));
                int columnIndex8 = cursor.getColumnIndex(StringDecoder.decode(""));
                int columnIndex9 = cursor.getColumnIndex(StringDecoder.decode(""));
                int columnIndex10 = cursor.getColumnIndex(StringDecoder.decode(""));
                int columnIndex11 = cursor.getColumnIndex(StringDecoder.decode(""));
                int columnIndex12 = cursor.getColumnIndex(StringDecoder.decode(""));
                int columnIndex13 = cursor.getColumnIndex(StringDecoder.decode(""));
                int columnIndex14 = cursor.getColumnIndex(StringDecoder.decode(""));
                int columnIndex15 = cursor.getColumnIndex(StringDecoder.decode(""));
                int columnIndex16 = cursor.getColumnIndex(StringDecoder.decode(""));
                int columnIndex17 = cursor.getColumnIndex(StringDecoder.decode(""));
                int columnIndex18 = cursor.getColumnIndex(StringDecoder.decode(""));
                int columnIndex19 = cursor.getColumnIndex(StringDecoder.decode(""));
                int columnIndex20 = cursor.getColumnIndex(StringDecoder.decode(""));
                int columnIndex21 = cursor.getColumnIndex(StringDecoder.decode(""));
                int columnIndex22 = cursor.getColumnIndex(StringDecoder.decode(""));
                int columnIndex23 = cursor.getColumnIndex(StringDecoder.decode(""));
                int columnIndex24 = cursor.getColumnIndex(StringDecoder.decode(""));
                // moveToNext starts before the first row, so the first call moves onto row one and
                // the loop ends after the last row.
                while (cursor.moveToNext()) {
                    int adType = cursor.getInt(columnIndex);
                    String slotId = cursor.getString(columnIndex2);
                    String sessionId = cursor.getString(columnIndex3);
                    String unitId = cursor.getString(columnIndex4);
                    // The first four columns feed the constructor; the setters below fill the
                    // rest. setUnitId then overwrites whatever the constructor set with a
                    // different column.
                    RewardUnitConfig unit = new RewardUnitConfig(adType, slotId, sessionId, unitId);
                    unit.setUnitId(cursor.getString(columnIndex5));
                    unit.setUserId(cursor.getString(columnIndex6));
                    String unitIdForData = cursor.getString(columnIndex7);
                    unit.setPlacementId(unitIdForData);
                    // Only a stored value of exactly 1 counts as cached; 0, 2 or any other value
                    // gives false.
                    boolean cache = true;
                    if (cursor.getInt(columnIndex8) != 1) {
                        cache = false;
                    }
                    unit.setHasCache(cache);
                    unit.setLoadedTime(cursor.getLong(columnIndex9));
                    unit.setAppId(cursor.getString(columnIndex17));
                    unit.setTitle(cursor.getString(columnIndex18));
                    unit.setDescription(cursor.getString(columnIndex10));
                    unit.setMaxRetry(cursor.getInt(columnIndex11));
                    unit.setPriority(cursor.getInt(columnIndex12));
                    unit.setExpireTime(cursor.getLong(columnIndex13));
                    unit.setFetchTime(cursor.getLong(columnIndex14));
                    unit.setRequestTime(cursor.getLong(columnIndex15));
                    unit.setScore(cursor.getDouble(columnIndex16));
                    unit.setPosition(cursor.getInt(columnIndex19));
                    unit.setImageUrl(cursor.getString(columnIndex20));
                    unit.setRetryCount(cursor.getInt(columnIndex22));
                    unit.setFailCount(cursor.getInt(columnIndex23));
                    unit.setShowCount(cursor.getInt(columnIndex24));
                    // The settings column holds the unit's JSON; the same object is stored on the
                    // unit and then parsed again below into campaigns.
                    JSONObject settingStr = JSONUtils.parse(cursor.getString(columnIndex21));
                    unit.setSettings(settingStr);
                    configs.add(unit);
                    // The campaigns come from the settings JSON together with the placement id
                    // read earlier in this row. When parseCampaignUnit returns null, the unit is
                    // still kept in the list, only without campaigns.
                    CampaignUnit campaignUnit = CampaignUnit.parseCampaignUnit(settingStr, unitIdForData);
                    if (campaignUnit != null) {
                        ArrayList<OfferTarget> campaignWrapers = new ArrayList<OfferTarget>();
                        ArrayList<CampaignEx> campaigns = campaignUnit.getAds();
                        // MBridgeGlobalCommon.handlerCampaigns fills campaignWrapers from the ads.
                        // Campaigns and wrappers are set only when the ad list is non-null, so a
                        // unit whose JSON has no ads keeps its previous values for both.
                        if (campaigns != null) {
                            MBridgeGlobalCommon.handlerCampaigns(unit.getUserId(), unit, campaigns, campaignWrapers);
                            unit.setCampaigns(campaigns);
                            unit.setAdInfos(campaignWrapers);
                        }
                    }
                }
                return configs;
            } catch (Exception e) {
                if (MBridgeConstans.DEBUG) {
                    SdkLog.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
                }
                return null;
            }
        }
        return null;
    }

    // Skips the counter update when a matching stored unit is already usable.
    private Runnable createCounterTask(int adType, String slotId, String sessionId, String unitId, int count, RewardUnitConfig offer) {
        // The decision is made when the task runs on the executor, not when it is created, so it
        // sees the table as it is at that moment.
        return new Runnable() {
            @Override
            public final void run() {
                // A null offer skips all checks and goes straight to the update at the end of run.
                if (offer != null) {
                    // A limit of 0 makes queryUnitsLimit use Integer.MAX_VALUE, so every matching
                    // row for the offer's key, cache flag and user id is read.
                    List<RewardUnitConfig> list = queryUnitsLimit(offer.getAdType(), offer.getSlotId(), offer.getSessionId(), offer.isHasCache(), 0, offer.getUserId());
                    // Case trace: showCount 2 with a non-empty list returns without writing.
                    // showCount 0 with a non-empty list whose first entry has position 3 also
                    // returns. showCount 0 with first position 0, showCount -1, or a null or empty
                    // list all reach updateCounter.
                    if (offer.getShowCount() <= 0 || list == null || list.isEmpty()) {
                        // Reached when showCount is at most 0 or the list is null or empty; the
                        // only case that skips the update here is showCount 0 with a first row
                        // whose position is above 0.
                        if (offer.getShowCount() != 0 || list == null || list.isEmpty() || list.get(0).getPosition() <= 0) {
                            updateCounter(adType, slotId, sessionId, unitId, count);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // With no offer to compare against, the counter is always written.
                updateCounter(adType, slotId, sessionId, unitId, count);
            }
        };
    }

    /**
     * Synchronous read of all rows matching the key and cache flag, in the order given by the
     * query's order-by argument. Returns null when the database is unavailable, when no rows
     * match, or on any error; it never returns an empty list.
     */
    public final List<RewardUnitConfig> queryUnits(int adType, String slotId, String sessionId, boolean hasCache) {
        Cursor cursor = null;
        // Checked before taking the lock, so an unavailable database returns null at once and
        // never waits on other calls.
        if (!DatabaseUtils.isDatabaseAvailable(this.database)) {
            if (MBridgeConstans.DEBUG) {
                SdkLog.error(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return null;
        }
        synchronized (this.lock) {
            // The flag is bound as the string "1" or "0", matching how parseCursor reads the
            // cached column.
            int hasCacheInt = hasCache ? 1 : 0;
            try {
                // The five arguments are bound in this order: ad type, app id, slot id, session
                // id, cached flag; the selection must use its placeholders in the same order.
                cursor = this.database.query(
                    StringDecoder.decode(""),
                    null,
                    StringDecoder.decode(""),
                    new String[]{String.valueOf(adType), SdkController.getInstance().getAppId(), slotId, sessionId, String.valueOf(hasCacheInt)},
                    null,
                    null,
                    StringDecoder.decode("")
                );
                // parseCursor gives null, not an empty list, for a result with no rows; in that
                // case only a debug log is written and null is returned.
                List<RewardUnitConfig> units = parseCursor(cursor);
                if (units == null || units.size() == 0) {
                    if (MBridgeConstans.DEBUG) {
                        SdkLog.error(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                }
                return units;
            } catch (Exception e) {
                if (MBridgeConstans.DEBUG) {
                    SdkLog.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
                }
                return null;
            } finally {
                // Runs after the return value is computed, so the cursor is closed on success, on
                // an empty result and after an exception.
                DatabaseUtils.closeCursor(cursor);
            }
        }
    }

    /**
     * Like queryUnits but with a row limit, and with extra filters bound as arguments: the fixed
     * value 3 and the current time in millis, plus the user id when one is given. Returns null
     * when the database is unavailable, no rows match or an error occurs.
     */
    public final List<RewardUnitConfig> queryUnitsLimit(int adType, String slotId, String sessionId, boolean hasCache, int limit, String userId) {
        Cursor cursor = null;
        if (!DatabaseUtils.isDatabaseAvailable(this.database)) {
            if (MBridgeConstans.DEBUG) {
                SdkLog.error(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return null;
        }
        synchronized (this.lock) {
            // Same flag rule as queryUnits: true binds "1", false binds "0".
            int hasCacheInt = hasCache ? 1 : 0;
            String selection;
            String[] selectionArgs;
            try {
                String hasCacheStr = String.valueOf(hasCacheInt);
                // Current time is read once, so the whole query compares against one instant.
                long currentTime = System.currentTimeMillis();
                String appId = SdkController.getInstance().getAppId();
                // A null or empty userId uses the second selection, which has no user placeholder;
                // with a user id the id is bound first and the other seven arguments follow.
                if (!TextUtils.isEmpty(userId)) {
                    selection = StringDecoder.decode("");
                    selectionArgs = new String[]{
                        userId,
                        String.valueOf(adType),
                        appId,
                        slotId,
                        sessionId,
                        hasCacheStr,
                        String.valueOf(3),
                        String.valueOf(currentTime)
                    };
                } else {
                    // The seven arguments must match this selection's placeholders in order; the
                    // first one is the ad type rather than the user id.
                    selection = StringDecoder.decode("");
                    selectionArgs = new String[]{
                        String.valueOf(adType),
                        appId,
                        slotId,
                        sessionId,
                        hasCacheStr,
                        String.valueOf(3),
                        String.valueOf(currentTime)
                    };
                }
                // A limit of 0 or below becomes Integer.MAX_VALUE: limit 5 gives "5", limit 0
                // gives "2147483647", which in practice means no cap.
                cursor = this.database.query(
                    StringDecoder.decode(""),
                    null,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    StringDecoder.decode(""),
                    String.valueOf(limit > 0 ? limit : Integer.MAX_VALUE)
                );
                List<RewardUnitConfig> units = parseCursor(cursor);
                if (units == null || units.size() == 0) {
                    if (MBridgeConstans.DEBUG) {
                        SdkLog.error(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                }
                return units;
            } catch (Exception e) {
                if (MBridgeConstans.DEBUG) {
                    SdkLog.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
                }
                return null;
            } finally {
                DatabaseUtils.closeCursor(cursor);
            }
        }
    }

    /**
     * Runs queryUnits on the campaign-table executor and reports the result to listener from that
     * thread, not from the caller's.
     */
    public final void queryUnitsAsync(final int adType, final String slotId, final String sessionId, final boolean hasCache, final OfferCallback listener) {
        MBridgeTaskManager.campaignTableExecute(new Runnable() {
            @Override
            public final void run() {
                List<RewardUnitConfig> list = queryUnits(adType, slotId, sessionId, hasCache);
                // A null result and an empty list are both reported as failure; with a null
                // listener the result is dropped.
                if (list == null || list.isEmpty()) {
                    if (listener != null) {
                        listener.onQueryFailed();
                    }
                } else if (listener != null) {
                    listener.onQuerySuccess(list);
                }
            }
        });
    }

    /**
     * Hands this DAO and the key to a DeleteUnitsTask on the campaign-table executor and returns
     * at once.
     */
    public final void clearUnitsAsync(int adType, String slotId, String sessionId) {
        MBridgeTaskManager.campaignTableExecute(new DeleteUnitsTask(this, adType, slotId, sessionId));
    }

    /**
     * Passes a null offer, so the task skips its checks and always writes the counter.
     */
    public final void scheduleCounterUpdate(int adType, String slotId, String sessionId, String unitId, int count) {
        MBridgeTaskManager.campaignTableExecute(createCounterTask(adType, slotId, sessionId, unitId, count, null));
    }

    /**
     * Passes the offer, so the task first reads the stored rows for that offer and may skip the
     * write.
     */
    public final void scheduleCounterUpdate(int adType, String slotId, String sessionId, String unitId, int retryNum, RewardUnitConfig offer) {
        MBridgeTaskManager.campaignTableExecute(createCounterTask(adType, slotId, sessionId, unitId, retryNum, offer));
    }

    /**
     * Queues an InsertUnitTask with this DAO and all arguments and returns at once.
     */
    public final void insertUnitAsync(int adType, String slotId, String sessionId, String unitId, boolean hasCache, String placementId, long createTime) {
        MBridgeTaskManager.campaignTableExecute(new InsertUnitTask(this, adType, slotId, sessionId, unitId, hasCache, placementId, createTime));
    }

    /**
     * Queues a QueryUnitsLimitTask with this DAO and the arguments; listener is handed to that
     * task.
     */
    public final void queryUnitsLimitAsync(int adType, String slotId, String sessionId, boolean hasCache, int limit, OfferCallback listener) {
        MBridgeTaskManager.campaignTableExecute(new QueryUnitsLimitTask(this, adType, slotId, sessionId, hasCache, limit, listener));
    }

    /**
     * Runs updateUnit on the campaign-table executor; a null offer reaches updateUnit, which logs
     * and returns.
     */
    public final void updateUnitAsync(RewardUnitConfig offer) {
        MBridgeTaskManager.campaignTableExecute(new Runnable() {
            @Override
            public final void run() {
                updateUnit(offer);
            }
        });
    }

    /**
     * Runs deleteUnits on the campaign-table executor for the given key.
     */
    public final void deleteUnitsAsync(int adType, String slotId, String sessionId) {
        MBridgeTaskManager.campaignTableExecute(new Runnable() {
            @Override
            public final void run() {
                deleteUnits(adType, slotId, sessionId);
            }
        });
    }

    /**
     * Sets one counter column to count on the row matching ad type, app id, slot id, session id
     * and unit id. Zero matching rows is not an error; the row count is only written to the debug
     * log.
     */
    public final void updateCounter(int adType, String slotId, String sessionId, String unitId, int count) {
        if (!DatabaseUtils.isDatabaseAvailable(this.database)) {
            if (MBridgeConstans.DEBUG) {
                SdkLog.error(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return;
        }
        synchronized (this.lock) {
            try {
                // The transaction is opened inside the lock, so no other method of this DAO can
                // start a statement while it is open.
                DatabaseUtils.beginTransaction(this.database);
                ContentValues values = new ContentValues();
                // The column receives the value as given; the stored count is not added to, it is
                // replaced.
                values.put(StringDecoder.decode(""), count);
                int rows = this.database.update(
                    StringDecoder.decode(""),
                    values,
                    StringDecoder.decode(""),
                    new String[]{
                        String.valueOf(adType),
                        SdkController.getInstance().getAppId(),
                        slotId,
                        sessionId,
                        unitId
                    }
                );
                if (MBridgeConstans.DEBUG) {
                    SdkLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + rows);
                }
                // Reached only when update did not throw; on an exception the catch skips this
                // line and the finally still ends the transaction.
                DatabaseUtils.setTransactionSuccessful(this.database);
            } catch (Exception e) {
                if (MBridgeConstans.DEBUG) {
                    SdkLog.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
                }
            } finally {
                // Runs on every path after the transaction was begun, success or failure.
                DatabaseUtils.endTransaction(this.database);
            }
        }
    }

    /**
     * Inserts a new row for the five-part key unless one already exists; an existing row is left
     * as it is and only a debug log is written.
     */
    public final void insertIfAbsent(int adType, String slotId, String sessionId, String unitId, boolean hasCache, String placementId, long createdAt) {
        if (!DatabaseUtils.isDatabaseAvailable(this.database)) {
            if (MBridgeConstans.DEBUG) {
                SdkLog.error(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return;
        }
        // Score is derived from placementId before the lock is taken, so this parsing never holds
        // up other database calls.
        double score = RewardUtils.parseFirstNumber(placementId);
        synchronized (this.lock) {
            try {
                // Existence check by ad type, app id, slot id, session id and unit id; done inside
                // the same lock as the insert, so another call of this DAO cannot insert the same
                // key in between.
                Cursor cursor = this.database.query(
                    StringDecoder.decode(""),
                    null,
                    StringDecoder.decode(""),
                    new String[]{
                        String.valueOf(adType),
                        SdkController.getInstance().getAppId(),
                        slotId,
                        sessionId,
                        unitId
                    },
                    null,
                    null,
                    null
                );
                // A null cursor is treated the same as no match, so the insert goes ahead.
                if (cursor == null || cursor.getCount() <= 0) {
                    DatabaseUtils.beginTransaction(this.database);
                    ContentValues values = new ContentValues();
                    values.put(StringDecoder.decode(""), adType);
                    values.put(StringDecoder.decode(""), SdkController.getInstance().getAppId());
                    values.put(StringDecoder.decode(""), slotId);
                    values.put(StringDecoder.decode(""), sessionId);
                    values.put(StringDecoder.decode(""), unitId);
                    // New rows start with fixed zeros for three columns, the current time for one,
                    // createdAt for another, and the cached flag stored as 1 or 0 as parseCursor
                    // expects.
                    values.put(StringDecoder.decode(""), 0);
                    values.put(StringDecoder.decode(""), placementId);
                    values.put(StringDecoder.decode(""), createdAt);
                    values.put(StringDecoder.decode(""), hasCache ? 1 : 0);
                    values.put(StringDecoder.decode(""), System.currentTimeMillis());
                    values.put(StringDecoder.decode(""), score);
                    values.put(StringDecoder.decode(""), 0);
                    values.put(StringDecoder.decode(""), 0);
                    long rowId = this.database.insert(StringDecoder.decode(""), null, values);
                    if (MBridgeConstans.DEBUG) {
                        SdkLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + rowId);
                    }
                    DatabaseUtils.setTransactionSuccessful(this.database);
                } else if (MBridgeConstans.DEBUG) {
                    SdkLog.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                // Closed only on the path without an exception; an exception from the insert goes
                // straight to the catch block.
                DatabaseUtils.closeCursor(cursor);
            } catch (Exception e) {
                if (MBridgeConstans.DEBUG) {
                    SdkLog.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
                }
            } finally {
                DatabaseUtils.endTransaction(this.database);
            }
        }
    }

    /**
     * Writes an offer's fields and settings JSON back to the rows matching its ad type, app id,
     * slot id, session id and user id. Nothing is written for a null offer, for an offer with no
     * ad infos, or when the database is unavailable.
     */
    public final void updateUnit(RewardUnitConfig offerRecord) {
        if (offerRecord == null) {
            if (MBridgeConstans.DEBUG) {
                SdkLog.error(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return;
        }
        // An offer whose ad info list is null or empty is only logged, so rows are never rewritten
        // from an offer with no campaigns.
        List<OfferTarget> campaignWrappers = offerRecord.getAdInfos();
        if (campaignWrappers == null || campaignWrappers.isEmpty()) {
            if (MBridgeConstans.DEBUG) {
                SdkLog.error(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else if (!DatabaseUtils.isDatabaseAvailable(this.database)) {
            if (MBridgeConstans.DEBUG) {
                SdkLog.error(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else {
            // The lock is taken only after both checks pass, so rejected calls never wait on other
            // database work.
            synchronized (this.lock) {
                try {
                    DatabaseUtils.beginTransaction(this.database);
                    ContentValues values = new ContentValues();
                    values.put(StringDecoder.decode(""), offerRecord.getRequestId());
                    values.put(StringDecoder.decode(""), offerRecord.getTitle());
                    values.put(StringDecoder.decode(""), offerRecord.getUnitId());
                    values.put(StringDecoder.decode(""), offerRecord.getDescription());
                    values.put(StringDecoder.decode(""), offerRecord.getMaxRetry());
                    values.put(StringDecoder.decode(""), offerRecord.getPriority());
                    values.put(StringDecoder.decode(""), offerRecord.getExpireTime());
                    values.put(StringDecoder.decode(""), offerRecord.getFetchTime());
                    values.put(StringDecoder.decode(""), offerRecord.getRequestTime());
                    values.put(StringDecoder.decode(""), offerRecord.getPosition());
                    values.put(StringDecoder.decode(""), offerRecord.getImageUrl());
                    values.put(StringDecoder.decode(""), offerRecord.getRetryCount());
                    values.put(StringDecoder.decode(""), offerRecord.getFailCount());
                    values.put(StringDecoder.decode(""), offerRecord.getShowCount());
                    // Settings are stored as JSON text that parseCursor later parses again; if
                    // getSettings returns null, toString throws, the catch logs it, and the
                    // transaction is not marked successful.
                    values.put(StringDecoder.decode(""), offerRecord.getSettings().toString());
                    // The row count from update is kept in a long and only logged; zero matching
                    // rows is not treated as an error.
                    long rowId = this.database.update(
                        StringDecoder.decode(""),
                        values,
                        StringDecoder.decode(""),
                        new String[]{
                            String.valueOf(offerRecord.getAdType()),
                            SdkController.getInstance().getAppId(),
                            offerRecord.getSlotId(),
                            offerRecord.getSessionId(),
                            offerRecord.getUserId()
                        }
                    );
                    if (MBridgeConstans.DEBUG) {
                        SdkLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + rowId);
                    }
                    DatabaseUtils.setTransactionSuccessful(this.database);
                } catch (Exception e) {
                    if (MBridgeConstans.DEBUG) {
                        SdkLog.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
                    }
                } finally {
                    DatabaseUtils.endTransaction(this.database);
                }
            }
        }
    }

    /**
     * Deletes every row for ad type, app id, slot id and session id, whatever the cached flag,
     * unit id or times are.
     */
    public final void deleteUnits(int adType, String slotId, String sessionId) {
        if (!DatabaseUtils.isDatabaseAvailable(this.database)) {
            if (MBridgeConstans.DEBUG) {
                SdkLog.error(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return;
        }
        synchronized (this.lock) {
            try {
                DatabaseUtils.beginTransaction(this.database);
                String column = StringDecoder.decode("");
                // The clause is built from three pieces with the column name in the middle and
                // must hold four placeholders, matching the four arguments below.
                String whereClause = StringDecoder.decode("") + column + StringDecoder.decode("");
                int rows = this.database.delete(
                    StringDecoder.decode(""),
                    whereClause,
                    new String[]{
                        String.valueOf(adType),
                        SdkController.getInstance().getAppId(),
                        slotId,
                        sessionId
                    }
                );
                if (MBridgeConstans.DEBUG) {
                    SdkLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + rows);
                }
                DatabaseUtils.setTransactionSuccessful(this.database);
            } catch (Exception e) {
                if (MBridgeConstans.DEBUG) {
                    SdkLog.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
                }
            } finally {
                DatabaseUtils.endTransaction(this.database);
            }
        }
    }

    /**
     * Deletes the rows for the key that match buildExpireWhere, with the current time in millis
     * bound as the fifth argument.
     */
    public final void deleteExpiredUnits(int adType, String slotId, String sessionId) {
        if (!DatabaseUtils.isDatabaseAvailable(this.database)) {
            if (MBridgeConstans.DEBUG) {
                SdkLog.error(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return;
        }
        synchronized (this.lock) {
            try {
                DatabaseUtils.beginTransaction(this.database);
                // Same clause and argument order as queryIdsByKey, so both work on the same set of
                // rows for the same instant.
                String whereClause = buildExpireWhere();
                int rows = this.database.delete(
                    StringDecoder.decode(""),
                    whereClause,
                    new String[]{
                        String.valueOf(adType),
                        SdkController.getInstance().getAppId(),
                        slotId,
                        sessionId,
                        String.valueOf(System.currentTimeMillis())
                    }
                );
                if (MBridgeConstans.DEBUG) {
                    SdkLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + rows);
                }
                DatabaseUtils.setTransactionSuccessful(this.database);
            } catch (Exception e) {
                if (MBridgeConstans.DEBUG) {
                    SdkLog.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
                }
            } finally {
                DatabaseUtils.endTransaction(this.database);
            }
        }
    }

    /**
     * Returns one column's values from the rows that match buildExpireWhere for this key and the
     * current time. Returns null when the database is unavailable or no rows match, but the list
     * gathered so far, possibly empty, when an exception is thrown.
     */
    public final List<String> queryIdsByKey(int adType, String slotId, String sessionId) {
        List<String> ids = new ArrayList<String>();
        Cursor cursor = null;
        if (!DatabaseUtils.isDatabaseAvailable(this.database)) {
            if (MBridgeConstans.DEBUG) {
                SdkLog.error(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return null;
        }
        synchronized (this.lock) {
            try {
                // The current time is read when the arguments are built, so a call made at a later
                // instant can match different rows for the same key.
                String whereClause = buildExpireWhere();
                String[] whereArgs = new String[]{
                    String.valueOf(adType),
                    SdkController.getInstance().getAppId(),
                    slotId,
                    sessionId,
                    String.valueOf(System.currentTimeMillis())
                };
                cursor = this.database.query(
                    StringDecoder.decode(""),
                    null,
                    whereClause,
                    whereArgs,
                    null,
                    null,
                    null,
                    null
                );
                // A null cursor or a result with no rows gives null rather than the empty list
                // made above.
                if (cursor != null && cursor.getCount() > 0) {
                    int index = cursor.getColumnIndex(StringDecoder.decode(""));
                    while (cursor.moveToNext()) {
                        String unitId = cursor.getString(index);
                        // Null or empty values are skipped, so the list can be shorter than the
                        // row count; duplicate values are kept.
                        if (!TextUtils.isEmpty(unitId)) {
                            ids.add(unitId);
                        }
                    }
                    return ids;
                }
                return null;
            } catch (Exception e) {
                if (MBridgeConstans.DEBUG) {
                    SdkLog.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
                }
                // Unlike the empty result path, an error returns the non-null list, holding
                // whatever ids were added before the exception.
                return ids;
            } finally {
                DatabaseUtils.closeCursor(cursor);
            }
        }
    }
}
