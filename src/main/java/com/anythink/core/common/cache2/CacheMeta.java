/*
 * Describes one cached resource: timestamp, network name, checksum, load count, URL, priority and
 * status, plus a map of Item entries keyed by file path. putItem creates the map lazily under the
 * instance lock, so getItem returns null both before the first put and for an unknown path. Item
 * describes one file by id, name, path, type, level and size, and both classes build a one-line
 * text form in toString through the shared append helpers.
 */
package com.anythink.core.common.cache2;

import app.logging.LogUtils;
import app.log.TextBuilders;
import app.text.CommonUtils;
import app.text.MiscUtils;

import java.util.concurrent.ConcurrentHashMap;

import app.strings.ReflectHelper;

public final class CacheMeta {

    public long timestamp;

    public String networkName;
    public String checksum;
    public int loadCount;

    public String url;

    /**
     * Stays null until the first putItem call.
     */
    public ConcurrentHashMap<String, Item> itemMap;

    public final Item getItem(String filePath) {
        return itemMap != null ? itemMap.get(filePath) : null;
    }

    /**
     * The lock stops two first callers from each creating a map and losing an entry; getItem reads
     * without the lock from the concurrent map, and a null path or item makes put throw.
     */
    public final synchronized void putItem(String filePath, Item item) {
        if (itemMap == null) {
            itemMap = new ConcurrentHashMap<>(3);
        }
        itemMap.put(filePath, item);
    }

    public int priority;
    public int status;
    public static final class Item {


        public String id;

        public String name;

        public String path;

        public int type;

        public int level;
        public long size;


        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder(ReflectHelper.decodeString(""));
            TextBuilders.appendChunk(sb, this.id, '\'', "");
            TextBuilders.appendChunk(sb, this.name, '\'', "");
            TextBuilders.appendChunk(sb, this.path, '\'', "");

            CommonUtils.appendIntWithText(sb, this.type, "");
            CommonUtils.appendIntWithText(sb, this.level, "");
            // The size goes in as a plain number, followed by the closing brace.
            return sb.append(this.size).append('}').toString();
        }
    }


    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(ReflectHelper.decodeString(""));
        CommonUtils.appendIntWithText(sb, this.priority, "");
        TextBuilders.appendChunk(sb, this.networkName, '\'', "");
        CommonUtils.appendIntWithText(sb, this.loadCount, "");
        CommonUtils.appendIntWithText(sb, this.status, "");
        LogUtils.appendLong(sb, this.timestamp, "");
        TextBuilders.appendChunk(sb, this.url, '\'', "");
        // The last helper call appends the checksum and produces the returned string.
        return MiscUtils.appendChars(sb, this.checksum, '\'', '}');
    }
}
