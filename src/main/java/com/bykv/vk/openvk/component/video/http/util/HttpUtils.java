/*
 * Static helpers that read status and headers from a NetResponse, turn them into cache records and
 * header text, build range strings, parse integers, and close resources or schedule tasks.
 * getContentLength is the shared core: getOrCreateCacheEntry, checkResponse and dumpResponse all
 * take the body size from it. dumpResponse first trims headers through filterHeaders, which
 * changes the caller's list in place. Header text comes from joinHeaders and joinMap, and range
 * text from rangeValue, which rangeHeader prefixes. The threading helpers compare the current
 * thread with the main looper's thread to choose between running a task in place and handing it
 * off.
 */
package com.bykv.vk.openvk.component.video.http.util;

import format.Formats;
import app.log.TextBuilders;
import app.strings.ReflectHelper;
import text.KeyBuilder;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.cache.core.HeaderUtil;
import com.bykv.vk.openvk.component.video.cache.db.CacheEntry;
import com.bykv.vk.openvk.component.video.cache.db.CacheStore;
import com.bykv.vk.openvk.component.video.net.response.NetRequest;
import com.bykv.vk.openvk.component.video.net.response.NetResponse;
import com.bytedance.sdk.component.SY.SY;
import com.bytedance.sdk.component.SY.ymc;

import java.io.Closeable;
import java.io.RandomAccessFile;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import static com.bykv.vk.openvk.component.video.http.core.AppContext.debugEnabled;

public final class HttpUtils {
   /**
    * Bound to the main looper once at class load, so runOnMainThread can post to it from any
    * thread.
    */
   private static final Handler mainHandler = new Handler(Looper.getMainLooper());
   /**
    * Resolved by name at class load; Charset.forName throws for an unsupported name, which would
    * make class initialization fail.
    */
   public static final Charset charset = Charset.forName(ReflectHelper.decodeString(""));

   /**
    * Floors the processor count at 1, so callers that size pools or divide by it never see zero.
    */
   public static int cpuCount() {
      return Math.max(Runtime.getRuntime().availableProcessors(), 1);
   }

   /**
    * Returns the total body size or -1. On 200 it parses one header whole. On 206 it takes the
    * digits after the last separator in another header, so a value ending in the separator and
    * then 5000 gives 5000. A null response, any other status, an empty header or unparsable text
    * all give -1.
    */
   public static int getContentLength(NetResponse response) {
      if(response == null) {
         return -1;
      } else if(response.getStatusCode() == 200) {
         return parseIntOr(response.getHeaderValue(ReflectHelper.decodeString(""), null), -1);
      } else if(response.getStatusCode() == 206) {
         String contentRange = response.getHeaderValue(ReflectHelper.decodeString(""), null);
         if(TextUtils.isEmpty(contentRange)) {
            return -1;
         } else {
            int index = contentRange.lastIndexOf(ReflectHelper.decodeString(""));
            // Rejects a missing separator and one in the last position, so substring never returns
            // an empty tail.
            return index >= 0 && index < contentRange.length() - 1?parseIntOr(contentRange.substring(index + 1), -1):-1;
         }
      } else {
         return -1;
      }
   }

   /**
    * Looks up the record for key and vl first. Only on a miss, and only when the response has a
    * positive length and a non-empty type, it builds a new entry and stores it; otherwise the miss
    * returns null.
    */
   public static CacheEntry getOrCreateCacheEntry(NetResponse response, CacheStore db, String key, int vl) {
      CacheEntry entry = db.getEntry(key, vl);
      if(entry == null) {
         int contentLength = getContentLength(response);
         String contentType = response.getHeaderValue(ReflectHelper.decodeString(""), null);
         if(contentLength > 0 && !TextUtils.isEmpty(contentType)) {
            NetRequest request = response.getRequest();
            // Empty defaults keep all three JSON fields present when the response carries no
            // request.
            String url = "";
            String requestHeaderStr = "";
            if(request != null) {
               url = request.url;
               requestHeaderStr = joinMap(request.headers);
            }

            String responseHeaderStr = joinHeaders(response.getHeaders());
            String extra = "";

            // A JSON failure leaves extra empty instead of dropping the entry.
            try {
               JSONObject e = new JSONObject();
               e.put(ReflectHelper.decodeString(""), url);
               e.put(ReflectHelper.decodeString(""), requestHeaderStr);
               e.put(ReflectHelper.decodeString(""), responseHeaderStr);
               extra = e.toString();
            } catch (Throwable ignored) {
               ;
            }

            entry = new CacheEntry(key, contentType, contentLength, vl, extra);
            db.putEntry(entry);
         }
      }

      return entry;
   }

   /**
    * Returns null when the response is usable, otherwise a short reason string. Checks run in this
    * order: null response, unsuccessful status (code appended), a header value that isRangeValue
    * rejects, non-positive length, then the optional header-contains test and the optional
    * non-null body stream test.
    */
   public static String checkResponse(NetResponse response, boolean checkContentRange, boolean checkBodyStream) {
      if(response == null) {
         if(debugEnabled) {
            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");
         }

         return ReflectHelper.decodeString("");
      } else if(!response.isSuccessful()) {
         if(debugEnabled) {
            ReflectHelper.decodeString("");
            ReflectHelper.decodeString("");
            response.getStatusCode();
         }

         return (new StringBuilder(ReflectHelper.decodeString(""))).append(response.getStatusCode()).toString();
      } else {
         String contentRange = response.getHeaderValue(ReflectHelper.decodeString(""), null);
         if(!isRangeValue(contentRange)) {
            if(debugEnabled) {
               ReflectHelper.decodeString("");
               ReflectHelper.decodeString("").concat(String.valueOf(contentRange));
            }

            return ReflectHelper.decodeString("").concat(String.valueOf(contentRange));
         } else {
            int contentLength = getContentLength(response);
            // A 200 without a parsable length, or any successful status other than 200 or 206,
            // ends here because getContentLength returns -1.
            if(contentLength <= 0) {
               if(debugEnabled) {
                  ReflectHelper.decodeString("");
                  ReflectHelper.decodeString("").concat(String.valueOf(contentLength));
               }

               return ReflectHelper.decodeString("").concat(String.valueOf(contentLength));
            } else {
               if(checkContentRange) {
                  String contentRangeHeader = response.getHeaderValue(ReflectHelper.decodeString(""), null);
                  if(contentRangeHeader == null || !contentRangeHeader.contains(ReflectHelper.decodeString(""))) {
                     if(debugEnabled) {
                        ReflectHelper.decodeString("");
                        ReflectHelper.decodeString("").concat(String.valueOf(contentRangeHeader));
                     }

                     return ReflectHelper.decodeString("").concat(String.valueOf(contentRangeHeader));
                  }
               }

               if(checkBodyStream && response.getBodyStream() == null) {
                  if(debugEnabled) {
                     ReflectHelper.decodeString("");
                     ReflectHelper.decodeString("");
                  }

                  return ReflectHelper.decodeString("");
               } else {
                  return null;
               }
            }
         }
      }
   }

   /**
    * Rebuilds a status line and a header block from the response, with each line ending in CRLF.
    * Returns null for a null or unsuccessful response.
    */
   public static String dumpResponse(NetResponse response, int startOffset) {
      if(response == null) {
         return null;
      } else if(!response.isSuccessful()) {
         return null;
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append(response.getBodyString().toUpperCase());
         builder.append(' ').append(response.getStatusCode()).append(' ').append(response.getStatusMessage()).append("\r\n");
         if(debugEnabled) {
            ReflectHelper.decodeString("");
            response.getBodyString().toUpperCase();
            response.getStatusCode();
            response.getStatusMessage();
         }

         boolean addRange = true;
         // filterHeaders removes entries from the response's own list, so the response keeps the
         // trimmed headers after this call.
         List<HeaderUtil.Header> headers = filterHeaders(response.getHeaders());
         int headerSize;
         int end;
         int start;
         if(headers != null) {
            headerSize = headers.size();

            for(int i = 0; i < headerSize; ++i) {
               HeaderUtil.Header header = headers.get(i);
               if(header != null) {
                  String name = header.name;
                  String value = header.value;
                  builder.append(name).append(ReflectHelper.decodeString("")).append(value).append("\r\n");
                  // && binds tighter than ||, so the first name alone clears addRange, while the
                  // second name clears it only together with the given value.
                  if(ReflectHelper.decodeString("").equalsIgnoreCase(name) || ReflectHelper.decodeString("").equalsIgnoreCase(name) && ReflectHelper.decodeString("").equalsIgnoreCase(value)) {
                     addRange = false;
                  }
               }
            }
         }

         // Appends a range line from max(startOffset, 0) to length-1 over the length. For example,
         // startOffset -5 and length 100 give 0, 99 and 100. The line is skipped when the length
         // is not positive.
         if(addRange) {
            int contentLength = getContentLength(response);
            if(contentLength > 0) {
               start = Math.max(startOffset, 0);
               end = contentLength - 1;
               builder.append(ReflectHelper.decodeString("")).append(start).append(ReflectHelper.decodeString("")).append(end).append(ReflectHelper.decodeString("")).append(contentLength).append("\r\n");
            }
         }

         String result = Formats.concatBuilder("", builder, "");
         if(debugEnabled) {
            ReflectHelper.decodeString("");
         }

         return result;
      }
   }

   /**
    * Builds a header block from a cached record alone, and cache must be non-null. An offset of 0
    * or less writes the full length. A positive offset writes a range from startOffset to length-1
    * plus the remaining byte count, so offset 40 of 100 gives 40 to 99 over 100 and 60 remaining.
    */
   public static String dumpCacheEntry(CacheEntry cache, int startOffset) {
      StringBuilder builder = new StringBuilder();
      if(startOffset <= 0) {
         builder.append(ReflectHelper.decodeString(""));
      } else {
         builder.append(ReflectHelper.decodeString(""));
      }

      builder.append(ReflectHelper.decodeString("")).append(ReflectHelper.decodeString("")).append(cache.contentType).append("\r\n");
      if(startOffset <= 0) {
         builder.append(ReflectHelper.decodeString("")).append(cache.contentLength).append("\r\n");
      } else {
         KeyBuilder.appendDecodedInt("", builder, startOffset, "");
         builder.append(cache.contentLength - 1);
         builder.append(ReflectHelper.decodeString("")).append(cache.contentLength);
         builder.append("\r\n");
         builder.append(ReflectHelper.decodeString("")).append(cache.contentLength - startOffset);
         builder.append("\r\n");
      }

      String str = Formats.concatBuilder("", builder, "");
      if(debugEnabled) {
         ReflectHelper.decodeString("");
      }

      return str;
   }

   /**
    * Returns null for a null or empty list. Otherwise it removes every header whose name equals,
    * case-sensitively, one of four decoded names, and returns the same list object. The list must
    * not hold null elements, because header.name is read without a check.
    */
   public static List<HeaderUtil.Header> filterHeaders(List<HeaderUtil.Header> headerList) {
      if(headerList != null && headerList.size() != 0) {
         int headerSize;
         int i;
         HeaderUtil.Header anHeaderList;
         if(debugEnabled) {
            headerSize = headerList.size();

            for(i = 0; i < headerSize; ++i) {
               anHeaderList = headerList.get(i);
               if(anHeaderList != null) {
                  ReflectHelper.decodeString("");
                  ReflectHelper.decodeString("");
               }
            }
         }

         // Matches are collected first and removed after the loop, which avoids a
         // ConcurrentModificationException from removing during iteration.
         ArrayList<HeaderUtil.Header> removed = new ArrayList<>();
         Iterator<HeaderUtil.Header> iterator = headerList.iterator();

         HeaderUtil.Header header;
         while(iterator.hasNext()) {
            header = iterator.next();
            if(ReflectHelper.decodeString("").equals(header.name) || ReflectHelper.decodeString("").equals(header.name) || ReflectHelper.decodeString("").equals(header.name) || ReflectHelper.decodeString("").equals(header.name)) {
               removed.add(header);
            }
         }

         headerList.removeAll(removed);
         if(debugEnabled) {
            headerSize = headerList.size();

            for(i = 0; i < headerSize; ++i) {
               anHeaderList = headerList.get(i);
               if(anHeaderList != null) {
                  ReflectHelper.decodeString("");
                  ReflectHelper.decodeString("");
               }
            }
         }

         return headerList;
      } else {
         return null;
      }
   }

   /**
    * True when str starts with a decoded prefix or equals one of two decoded values; null gives
    * false.
    */
   public static boolean isRangeValue(String str) {
      return str != null && (str.startsWith(ReflectHelper.decodeString("")) || ReflectHelper.decodeString("").equals(str) || ReflectHelper.decodeString("").equals(str));
   }

   public static boolean isHttpUrl(String url) {
      return url != null && (url.startsWith(ReflectHelper.decodeString("")) || url.startsWith(ReflectHelper.decodeString("")));
   }

   /**
    * Returns null whenever rangeValue does, otherwise prefixes its result.
    */
   public static String rangeHeader(int startOffset, int endOffset) {
      String str = rangeValue(startOffset, endOffset);
      return str == null?null:ReflectHelper.decodeString("").concat(str);
   }

   /**
    * Has three shapes. A start of 0 or more with a positive end joins both. A positive start with
    * an end of 0 or less gives an open-ended form. A negative start with a positive end gives a
    * suffix form. For example, (0, 0) and (-1, 0) both return null.
    */
   public static String rangeValue(int startOffset, int endOffset) {
      return startOffset >= 0 && endOffset > 0?Formats.concatBuilderInt("", TextBuilders.intToBuilder(startOffset), endOffset):(startOffset > 0?KeyBuilder.appendDecoded("", TextBuilders.intToBuilder(startOffset)):(startOffset < 0 && endOffset > 0?ReflectHelper.decodeString("").concat(String.valueOf(endOffset)):null));
   }

   public static int parseIntOrZero(String str) {
      return parseIntOr(str, 0);
   }

   /**
    * Null, empty or non-numeric text, including values past int range, falls back to defaultValue.
    */
   public static int parseIntOr(String str, int defaultValue) {
      if(TextUtils.isEmpty(str)) {
         return defaultValue;
      } else {
         try {
            return Integer.parseInt(str);
         } catch (NumberFormatException e) {
            return defaultValue;
         }
      }
   }

   /**
    * Joins non-null headers as name, separator, value and CRLF; null or empty input gives an empty
    * string.
    */
   public static String joinHeaders(List<HeaderUtil.Header> headerList) {
      if(headerList != null && headerList.size() != 0) {
         StringBuilder builder = new StringBuilder();
         int headerSize = headerList.size();

         for(int i = 0; i < headerSize; ++i) {
            HeaderUtil.Header header = headerList.get(i);
            if(header != null) {
               KeyBuilder.appendPair(builder, header.name, "");
               builder.append(header.value).append("\r\n");
            }
         }

         return builder.toString();
      } else {
         return "";
      }
   }

   /**
    * Uses the same line format as joinHeaders, in the map's iteration order; null or empty gives
    * an empty string.
    */
   public static String joinMap(Map<String, String> map) {
      if(map != null && map.size() != 0) {
         StringBuilder builder = new StringBuilder();
         Set<Map.Entry<String, String>> entries = map.entrySet();
         Iterator<Map.Entry<String, String>> iterator = entries.iterator();

         while(iterator.hasNext()) {
            Map.Entry<String, String> obj = iterator.next();
            builder.append(obj.getKey()).append(ReflectHelper.decodeString("")).append(obj.getValue()).append("\r\n");
         }

         return builder.toString();
      } else {
         return "";
      }
   }

   /**
    * Returns null for a null or empty map, and also when building the list throws.
    */
   public static List<HeaderUtil.Header> mapToHeaderList(Map<String, String> map) {
      if(map != null && !map.isEmpty()) {
         try {
            Set<Map.Entry<String, String>> entries = map.entrySet();
            ArrayList<HeaderUtil.Header> headerList = new ArrayList<>();
            Iterator<Map.Entry<String, String>> iterator = entries.iterator();

            while(iterator.hasNext()) {
               Map.Entry<String, String> obj = iterator.next();
               headerList.add(new HeaderUtil.Header(obj.getKey(), obj.getValue()));
            }

            return headerList;
         } catch (Throwable e) {
            return null;
         }
      } else {
         return null;
      }
   }

   /**
    * Keeps only the arguments that isHttpUrl accepts, in order, and returns null instead of an
    * empty list when none qualify.
    */
   public static List<String> filterPrefixed(String... words) {
      if(words != null && words.length != 0) {
         ArrayList<String> array = new ArrayList<>(words.length);
         String[] other = words;
         int len = words.length;

         for(int j = 0; j < len; ++j) {
            String word = other[j];
            if(isHttpUrl(word)) {
               array.add(word);
            }
         }

         if(array.isEmpty()) {
            return null;
         } else {
            return array;
         }
      } else {
         return null;
      }
   }

   // Hands the task to the thread pool when called on the main thread, otherwise runs it in place.
   public static void execute(SY task) {
      // A null task is ignored. Off the main thread the task runs on the caller's thread, so the
      // call blocks until the task finishes.
      if(task != null) {
         if(isMainThread()) {
            ymc.rMN(task);
            if(debugEnabled) {
               ReflectHelper.decodeString("");
               ReflectHelper.decodeString("");
            }
         } else {
            task.run();
            if(debugEnabled) {
               ReflectHelper.decodeString("");
               ReflectHelper.decodeString("");
            }
         }

      }
   }

   /**
    * Swallows any Throwable, so cleanup in a finally block cannot hide the exception already in
    * flight.
    */
   public static void closeQuietly(Closeable closeable) {
      if(closeable != null) {
         try {
            closeable.close();
         } catch (Throwable ignored) {
            ;
         }
      }

   }

   /**
    * Same quiet close as closeQuietly, for a socket.
    */
   public static void closeSocket(Socket socket) {
      if(socket != null) {
         try {
            socket.close();
         } catch (Throwable ignored) {
            ;
         }
      }

   }

   /**
    * Same quiet close, for a listening socket.
    */
   public static void closeServerSocket(ServerSocket serverSocket) {
      if(serverSocket != null) {
         try {
            serverSocket.close();
         } catch (Throwable ignored) {
            ;
         }
      }

   }

   /**
    * Forces the file's contents to storage before closing. Both calls share one try, so a throw
    * from sync skips close.
    */
   public static void syncAndClose(RandomAccessFile randomAccessFile) {
      if(randomAccessFile != null) {
         try {
            randomAccessFile.getFD().sync();
            randomAccessFile.close();
         } catch (Throwable ignored) {
            ;
         }
      }

   }

   /**
    * Identity comparison with the main looper's thread; this is true only on the main thread.
    */
   public static boolean isMainThread() {
      return Thread.currentThread() == Looper.getMainLooper().getThread();
   }

   /**
    * Runs the task at once on the main thread. Otherwise it posts to mainHandler and returns
    * before the task runs.
    */
   public static void runOnMainThread(Runnable task) {
      if(task != null) {
         if(isMainThread()) {
            task.run();
         } else {
            mainHandler.post(task);
         }

      }
   }
}
