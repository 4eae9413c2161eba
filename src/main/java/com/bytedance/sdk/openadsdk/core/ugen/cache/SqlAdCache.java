/*
 * Stores ad cache entries in a content provider reached through ProviderClient and puts an
 * in-memory LruCache in front of them, shared by all callers of the one lazily created instance.
 * getEntry, getEntries and getAll query the provider through a RemoteCursor, build CacheEntry
 * objects from the row's columns and put each one into the memory cache; getEntry and getEntries
 * check memory first. saveEntry queries the provider by key to choose between update and insert,
 * then caches the entry, while delete removes keys from both layers. Reads and writes of the
 * LruCache are done while holding the lock object.
 */
package com.bytedance.sdk.openadsdk.core.ugen.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.LruCache;

import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.multipro.aidl.RemoteCursor;
import com.bytedance.sdk.openadsdk.multipro.provider.ProviderClient;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.strings.ReflectHelper;

public class SqlAdCache {
   /**
    * Volatile so that a thread reading a non-null value in getInstance's unlocked check sees a
    * fully constructed object.
    */
   private static volatile SqlAdCache instance;
   private final Object lock = new Object();
   /**
    * Read only when the singleton is constructed, so changing it after the first getInstance call
    * leaves the existing cache's limit unchanged.
    */
   public static int cacheSize = 20;
   private final LruCache<String, CacheEntry> cache;

   private SqlAdCache() {
      this.cache = new LruCache<String, CacheEntry>(cacheSize) {
         @Override
         protected int sizeOf(String key, CacheEntry value) {
            // Every entry weighs one unit, so the limit counts entries regardless of content
            // length: with 20, caching a 21st distinct key evicts the least recently used entry.
            return 1;
         }
      };
   }

   public static SqlAdCache getInstance() {
      // The outer check skips locking once the instance exists; the inner check stops two threads
      // that both saw null from each creating an instance.
      if (instance == null) {
         synchronized (SqlAdCache.class) {
            if (instance == null) {
               instance = new SqlAdCache();
            }
         }
      }
      return instance;
   }

   /**
    * Both accessors decode their value on every call; nothing is stored.
    */
   public static String getTableName() {
      StringBuilder stringBuilder = new StringBuilder(ReflectHelper.decodeString(""));
      return stringBuilder.toString();
   }

   public static String getAuthority() {
      return ReflectHelper.decodeString("");
   }

   private void removeFromCache(String key) {
      if (TextUtils.isEmpty(key)) return;
      // Skips taking the lock when the cache holds nothing to remove.
      if (cache.size() > 0) {
         synchronized (lock) {
            cache.remove(key);
         }
      }
   }

   /**
    * 通过key获取一条缓存
    */
   public CacheEntry getEntry(String key, String version) {
      // A null or empty key returns null without querying the provider.
      if (TextUtils.isEmpty(key)) return null;
      CacheEntry entry = null;
      synchronized (lock) {
         entry = cache.get(key);
      }
      if (entry != null) {
         // A memory hit with a different version is evicted and reported as null without asking
         // the provider. For example, cached version "1" with "2" requested returns null, and the
         // next call for that key goes to the provider.
         if (!TextUtils.equals(version, entry.getVersion())) {
            removeFromCache(key);
            entry = null;
         }
         return entry;
      }
      // Key and version are passed as selection arguments, so a provider row must match both.
      Cursor cursor = new RemoteCursor(ProviderClient.queryMap(AppContextHolder.getContext(),
              ReflectHelper.decodeString(""),
              null,
              ReflectHelper.decodeString(""),
              new String[]{key, version},
              null,
              null,
              null));
      try {
         if (cursor.moveToFirst()) {
            do {
               int keyIndex = cursor.getColumnIndex(ReflectHelper.decodeString(""));
               int versionIndex = cursor.getColumnIndex(ReflectHelper.decodeString(""));
               int typeIndex = cursor.getColumnIndex(ReflectHelper.decodeString(""));
               int contentIndex = cursor.getColumnIndex(ReflectHelper.decodeString(""));
               int timestampIndex = cursor.getColumnIndex(ReflectHelper.decodeString(""));
               // Rows missing any of these five columns are skipped; the extra column is optional
               // and read as null when absent.
               if (keyIndex != -1 && versionIndex != -1 && typeIndex != -1 && timestampIndex != -1 && contentIndex != -1) {

                  int extraIndex = cursor.getColumnIndex(ReflectHelper.decodeString(""));
                  String keyF = cursor.getString(keyIndex);
                  String versionF = cursor.getString(versionIndex);
                  String typeF = cursor.getString(typeIndex);
                  String contentF = cursor.getString(contentIndex);
                  // An empty content value ends the whole lookup with null, even if other rows
                  // remain; the finally block still closes the cursor.
                  if (TextUtils.isEmpty(contentF)) return null;
                  String ext = extraIndex != -1 ? cursor.getString(extraIndex) : null;
                  Long timestampF = cursor.getLong(timestampIndex);
                  entry = new CacheEntry().setKey(keyF)
                          .setVersion(versionF)
                          .setContent(contentF)
                          .setType(typeF)
                          .setExtra(ext)
                          .setTimestamp(timestampF);
                  // Each matching row overwrites entry and is cached under its own key, so when
                  // several rows match, the last one read is returned.
                  synchronized (lock) {
                     cache.put(keyF, entry);
                  }
               }
            } while (cursor.moveToNext());
         }
      } catch (Throwable e) {
         // Any failure while reading is logged and reported as null, the same result as a miss.
         Logger2.error(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), e);
         return null;
      } finally {
         cursor.close();
      }
      // Still null when the cursor had no rows or none had the required columns.
      return entry;

   }

   /**
    * 根据extra获取缓存
    */
   public Set<CacheEntry> getEntries(String extra) {
      // An empty extra yields null rather than an empty set.
      if (TextUtils.isEmpty(extra)) return null;
      Set<CacheEntry> entrys = new HashSet<>();
      Cursor cursor = new RemoteCursor(ProviderClient.queryMap(AppContextHolder.getContext(), ReflectHelper.decodeString(""),
              null,
              ReflectHelper.decodeString(""),
              new String[]{extra},
              null,
              null,
              null));
      try {
         if (cursor.moveToFirst()) {
            do {
               int keyIndex = cursor.getColumnIndex(ReflectHelper.decodeString(""));
               // In a do-while, continue jumps to the moveToNext condition, so only this row is
               // skipped.
               if (keyIndex == -1) continue;
               String kf = cursor.getString(keyIndex);
               if (TextUtils.isEmpty(kf)) continue;
               CacheEntry entry = null;
               synchronized (lock) {
                  entry = cache.get(kf);
               }
               // A memory hit is used as-is, even if its version or extra differ from the provider
               // row.
               if (entry != null) {
                  entrys.add(entry);
                  continue;
               }
               entry = new CacheEntry();
               int dataIndex = cursor.getColumnIndex(ReflectHelper.decodeString(""));
               // The new entry is dropped, not cached, when the data column is missing or empty.
               if (dataIndex == -1) continue;
               String data = cursor.getString(dataIndex);
               if (TextUtils.isEmpty(data)) continue;
               entry.setContent(data);
               entry.setKey(kf);
               // Extra comes from the argument, not from the row.
               entry.setExtra(extra);
               int versionIndex = cursor.getColumnIndex(ReflectHelper.decodeString(""));
               int typeIndex = cursor.getColumnIndex(ReflectHelper.decodeString(""));
               int timestampIndex = cursor.getColumnIndex(ReflectHelper.decodeString(""));
               if (versionIndex != -1) {
                  entry.setVersion(cursor.getString(versionIndex));
               }
               if (typeIndex != -1) {
                  entry.setType(cursor.getString(typeIndex));
               }
               if (timestampIndex != -1) {
                  entry.setTimestamp(cursor.getLong(timestampIndex));
               }
               entrys.add(entry);
               synchronized (lock) {
                  cache.put(kf, entry);
               }

            } while (cursor.moveToNext());
         }
      } catch (Throwable e) {
         // After an error, entries collected before it are still returned.
         Logger2.error(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), e);
      } finally {
         cursor.close();
      }
      return entrys;
   }

   public void put(CacheEntry entry) {
      saveEntry(entry);
   }

   public void saveEntry(CacheEntry entry) {
      if (entry == null) return;
      if (TextUtils.isEmpty(entry.getKey())) return;
      // Only the key is used in this existence check, so a row with any version counts as present.
      Cursor cursor = new RemoteCursor(ProviderClient.queryMap(AppContextHolder.getContext(), ReflectHelper.decodeString(""),
              null,
              ReflectHelper.decodeString(""),
              new String[]{entry.getKey()},
              null,
              null,
              null));
      // The count is taken before closing; a failure on close is ignored because only the count is
      // needed.
      boolean exists = cursor.getCount() > 0;
      try {
         cursor.close();
      } catch (Throwable t) {
         // closing failures are ignored
      }
      // All six fields are written on both insert and update.
      ContentValues values = new ContentValues();
      values.put(ReflectHelper.decodeString(""), entry.getKey());
      values.put(ReflectHelper.decodeString(""), entry.getVersion());
      values.put(ReflectHelper.decodeString(""), entry.getType());
      values.put(ReflectHelper.decodeString(""), entry.getExtra());
      values.put(ReflectHelper.decodeString(""), entry.getTimestamp());
      values.put(ReflectHelper.decodeString(""), entry.getContent());
      // An existing row is updated by key; otherwise a new row is inserted.
      if (exists) {
         ProviderClient.update(AppContextHolder.getContext(), ReflectHelper.decodeString(""),
                 values,
                 ReflectHelper.decodeString(""),
                 new String[]{entry.getKey()}
         );
      } else {
         ProviderClient.insert(AppContextHolder.getContext(), ReflectHelper.decodeString(""),
                 values);
      }
      // The memory cache is updated after the provider write, replacing any cached object for the
      // key.
      synchronized (lock) {
         cache.put(entry.getKey(), entry);
      }
   }

   public void delete(Set<String> keys) {
      if (keys == null || keys.isEmpty()) return;
      // Each key is removed from memory and then deleted in the provider, with one delete call per
      // key.
      String[] ks = keys.toArray(new String[keys.size()]);
      if (ks.length > 0) {
         for (String k : ks) {
            removeFromCache(k);
            ProviderClient.delete(AppContextHolder.getContext(), ReflectHelper.decodeString(""),
                    ReflectHelper.decodeString(""),
                    new String[]{k});
         }
      }
   }

   public List<CacheEntry> getAll() {
      List<CacheEntry> list = new ArrayList<>();
      // No selection is given, so every row in the provider is read.
      Cursor cursor = new RemoteCursor((ProviderClient.queryMap(AppContextHolder.getContext(), ReflectHelper.decodeString(""),
              null,
              null,
              null,
              null,
              null,
              null)));
      try {
         if (cursor.moveToFirst()) {
            do {
               int keyIndex = cursor.getColumnIndex(ReflectHelper.decodeString(""));
               int versionIndex = cursor.getColumnIndex(ReflectHelper.decodeString(""));
               int typeIndex = cursor.getColumnIndex(ReflectHelper.decodeString(""));
               int contentIndex = cursor.getColumnIndex(ReflectHelper.decodeString(""));
               int timestampIndex = cursor.getColumnIndex(ReflectHelper.decodeString(""));
               // Rows missing a required column are skipped; unlike getEntry, empty content is
               // kept.
               if (keyIndex != -1 && versionIndex != -1 && typeIndex != -1 && timestampIndex != -1 && contentIndex != -1) {

                  int extraIndex = cursor.getColumnIndex(ReflectHelper.decodeString(""));
                  String ext = null;
                  if (extraIndex != -1) {
                     ext = cursor.getString(extraIndex);
                  }
                  String keyF = cursor.getString(keyIndex);
                  String versionF = cursor.getString(versionIndex);
                  String typeF = cursor.getString(typeIndex);
                  String contentF = cursor.getString(contentIndex);
                  Long timestampF = cursor.getLong(timestampIndex);
                  CacheEntry entry = new CacheEntry().setKey(keyF)
                          .setVersion(versionF)
                          .setType(typeF)
                          .setContent(contentF)
                          .setExtra(ext)
                          .setTimestamp(timestampF);
                  list.add(entry);
                  // Every row read is cached, so when there are more rows than cacheSize, only the
                  // most recently read ones remain in memory.
                  synchronized (lock) {
                     cache.put(keyF, entry);
                  }
               }
            } while (cursor.moveToNext());
         }
      } catch (Throwable e) {
         // Errors are logged and the rows read so far are returned.
         Logger2.error(ReflectHelper.decodeString(""), ReflectHelper.decodeString(""), e);
      } finally {
         cursor.close();
      }
      return list;
   }
}
