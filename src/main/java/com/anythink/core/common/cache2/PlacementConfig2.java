/*
 * Stores, for one placement, an id, an update time and two price-ordered lists of unit records,
 * plain units and bid units, and converts them to and from JSON under the KEY constants. fromJson
 * and parseUnits build the lists sorted highest price first, while addUnit and addBidUnit insert
 * into an existing list without breaking that order. Instance methods synchronize on the placement
 * object and UnitRecord.toJson on the record. Parsing and serialising catch every Throwable, print
 * it and return what was built so far.
 */
package com.anythink.core.common.cache2;

import android.text.TextUtils;

import app.strings.ReflectHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PlacementConfig2 {
    public static final String KEY_PLACEMENT_ID = ReflectHelper.decodeString("");
    public static final String KEY_UPDATE_TIME = ReflectHelper.decodeString("");
    public static final String KEY_UNITS = ReflectHelper.decodeString("");
    public static final String KEY_BID_UNITS = ReflectHelper.decodeString("");
    public static final String KEY_UNIT_NAME = ReflectHelper.decodeString("");
    public static final String KEY_PRICE = ReflectHelper.decodeString("");
    public static final String KEY_TYPE = ReflectHelper.decodeString("");
    public static final String KEY_STATUS = ReflectHelper.decodeString("");
    public static final String KEY_EXTRA = ReflectHelper.decodeString("");
    public List<UnitRecord> bidUnits;
    public String placementId;
    public List<UnitRecord> units;
    public long updateTime;

    public static final class UnitRecord {
        public String extra;
        public int priority;
        public double price;
        public int type;
        public String unitName;

        /**
         * Price comes from the bid when one is given, else from the candidate. Ready flags 0 and 8
         * give priority 1; 1, 4 and 7 give 2; 2 gives 3; 3 gives 4; any other flag leaves 0.
         * Category 35 then forces 2 whatever the flag was. Extra is the bid's ad markup, or ""
         * without a bid.
         */
        public UnitRecord(AdCandidate candidate, BidResponse bid) {
            this.unitName = candidate.getUnitKey();
            if (bid != null) {
                this.price = bid.getPrice();
            } else {
                this.price = candidate.getPrice();
            }
            this.type = candidate.getAdCategory();
            switch (candidate.getReadyFlag()) {
                case 0:
                case 8:
                    this.priority = 1;
                    break;
                case 1:
                case 4:
                case 7:
                    this.priority = 2;
                    break;
                case 2:
                    this.priority = 3;
                    break;
                case 3:
                    this.priority = 4;
                    break;
            }
            if (35 == candidate.getAdCategory()) {
                this.priority = 2;
            }
            this.extra = bid != null ? bid.adMarkup : "";
        }

        public UnitRecord() {
        }

        /**
         * A failed put skips the puts after it, so the returned object may hold only some of the
         * fields.
         */
        public synchronized JSONObject toJson() {
            JSONObject json;
            json = new JSONObject();
            try {
                json.put(ReflectHelper.decodeString(""), this.unitName);
                json.put(ReflectHelper.decodeString(""), this.price);
                json.put(ReflectHelper.decodeString(""), this.type);
                json.put(ReflectHelper.decodeString(""), this.priority);
                json.put(ReflectHelper.decodeString(""), this.extra);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return json;
        }
    }

    public PlacementConfig2() {
        this.units = new ArrayList(3);
        this.bidUnits = new ArrayList(3);
    }

    /**
     * Because errors are swallowed, bad input yields a partial object: e.g. if the bid units key
     * is missing, the id, time and units are already set and bidUnits stays the empty list from
     * the constructor.
     */
    public static PlacementConfig2 fromJson(String placement) {
        PlacementConfig2 placementParams = new PlacementConfig2();
        try {
            JSONObject object = new JSONObject(placement);
            placementParams.setPlacementId(object.getString(KEY_PLACEMENT_ID));
            placementParams.setUpdateTime(object.getLong(KEY_UPDATE_TIME));
            placementParams.setUnits(placementParams.parseUnits(object.getString(KEY_UNITS)));
            placementParams.setBidUnits(placementParams.parseUnits(object.getString(KEY_BID_UNITS)));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return placementParams;
    }

    private synchronized void setUnits(List<UnitRecord> unit) {
        this.units = unit;
    }

    // Inserts before the first record with a lower price
    private synchronized void insertSorted(List<UnitRecord> listToAdd, UnitRecord recordToAdd) {
        // A null record is ignored; the list must be non-null. Equal prices go after the existing
        // ones: with prices [5, 3], adding 3 gives [5, 3, 3] and adding 4 gives [5, 4, 3].
        if (recordToAdd != null) {
            if (listToAdd.size() == 0) {
                listToAdd.add(recordToAdd);
            } else {
                int index = -1;
                for (int i = 0; i < listToAdd.size(); i++) {
                    if (recordToAdd.price > listToAdd.get(i).price) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    listToAdd.add(index, recordToAdd);
                } else {
                    listToAdd.add(recordToAdd);
                }
            }
        }
    }

    private synchronized void setBidUnits(List<UnitRecord> bidUnit) {
        this.bidUnits = bidUnit;
    }

    private synchronized long getUpdateTime() {
        return this.updateTime;
    }

    /**
     * A null or empty string yields an empty list. A missing required key or a non-object element
     * throws inside the loop, so the records parsed before it are returned in JSON order,
     * unsorted, because the sort comes after the loop.
     */
    private synchronized List<UnitRecord> parseUnits(String jsonStr) {
        List<UnitRecord> unitList;
        unitList = new ArrayList<>();
        try {
            if (!TextUtils.isEmpty(jsonStr)) {
                JSONArray array = new JSONArray(jsonStr);
                int count = array.length();
                for (int i = 0; i < count; i++) {
                    UnitRecord item = new UnitRecord();
                    JSONObject obj = new JSONObject(array.optString(i));
                    item.unitName = obj.getString(KEY_UNIT_NAME);
                    item.price = obj.getDouble(KEY_PRICE);
                    item.type = obj.getInt(KEY_TYPE);
                    // Priority is read from the status key; extra is optional and stays null when
                    // absent.
                    item.priority = obj.getInt(KEY_STATUS);
                    if (obj.has(KEY_EXTRA)) {
                        item.extra = obj.getString(KEY_EXTRA);
                    }
                    unitList.add(item);
                }
                // Highest price first
                Collections.sort(unitList, new Comparator<UnitRecord>() { 
                    @Override
                    public int compare(UnitRecord first, UnitRecord second) {
                        if (first.price > second.price) {
                            return -1;
                        }
                        return first.price == second.price ? 0 : 1;
                    }
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return unitList;
    }

    /**
     * A null list gives an empty array; a record whose serialisation throws is skipped and the
     * rest are still added.
     */
    private synchronized JSONArray unitsToJson(List<UnitRecord> unitRecords) {
        JSONArray result;
        result = new JSONArray();
        if (unitRecords != null) {
            Iterator<UnitRecord> it = unitRecords.iterator();
            while (it.hasNext()) {
                try {
                    result.put(it.next().toJson());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    private synchronized JSONArray getUnitsJson() {
        return unitsToJson(this.units);
    }

    private synchronized JSONArray getBidUnitsJson() {
        return unitsToJson(this.bidUnits);
    }

    /**
     * A failure partway through leaves the later keys out of the returned object.
     */
    public synchronized JSONObject toJson() {
        JSONObject json;
        json = new JSONObject();
        try {
            json.put(KEY_PLACEMENT_ID, this.placementId);
            json.put(KEY_UPDATE_TIME, this.updateTime);
            json.put(KEY_UNITS, getUnitsJson());
            json.put(KEY_BID_UNITS, getBidUnitsJson());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return json;
    }

    public synchronized void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * The order is kept only if units is already sorted highest price first, as parseUnits and
     * earlier inserts leave it.
     */
    public synchronized void addUnit(UnitRecord record) {
        insertSorted(this.units, record);
    }

    public synchronized String getPlacementId() {
        return this.placementId;
    }

    public synchronized void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public synchronized void addBidUnit(UnitRecord record) {
        insertSorted(this.bidUnits, record);
    }
}
