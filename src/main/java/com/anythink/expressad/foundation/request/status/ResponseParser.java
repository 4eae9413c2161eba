/*
 * Looks up values in lists of name-value pairs by exact name. findItem is the shared lookup, and
 * getValue turns a missing item into an empty string. parseValue, isFlagOn and isBlocked build
 * their answers on these lookups, while putIfValid adds a parameter only when both key and value
 * are non-blank.
 */
package com.anythink.expressad.foundation.request.status;

import android.text.TextUtils;

import strings.StringDecoder;

import com.anythink.expressad.foundation.common.request.model.NameValuePair;
import com.anythink.expressad.foundation.request.send.RequestParams;
import com.anythink.expressad.foundation.util.TextCheckUtils;
import com.anythink.expressad.foundation.util.UrlUtils;

import java.util.List;

public class ResponseParser {
   private static final String EMPTY = "";

   /**
    * Null params, a blank key or a blank value are skipped silently, and an exception from put is
    * printed, not thrown.
    */
   private static void putIfValid(RequestParams params, String key, String value) {
      try {
         if (params != null && !TextCheckUtils.isBlank(key) && !TextCheckUtils.isBlank(value)) {
            params.put(key, value);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Splits the matched item's value into segments and always skips the first one, even if it
    * would match. Each later segment is trimmed and split again, and the first piece of exactly
    * two parts whose left side matches supplies the result. For segments [s0, s1, s2] where both
    * s1 and s2 match, s1 wins; with no match the decoded default is returned.
    */
   public static String parseValue(List<NameValuePair> items) {
	      String result = StringDecoder.decodeString("");
	      NameValuePair item = findItem(items, StringDecoder.decodeString(""));
	      if (null != item) {
	         String value = item.getValue();
	         if (!TextUtils.isEmpty(value)) {
	            String[] parts = value.split(StringDecoder.decodeString(""));
	            int count = parts.length;

	            for(int i = 1; i < count; ++i) {
	               String part = parts[i].trim();
	               String[] pair = part.split(StringDecoder.decodeString(""));
	               int pairLength = pair.length;
	               if (pairLength == 2 && pair[0].equals(StringDecoder.decodeString(""))) {
	                  result = pair[1];
	                  break;
	               }
	            }
	         }
	      }

	      return result;
	   }

   /**
    * A missing item or null list yields an empty string, but a present item whose value is null
    * still returns null.
    */
   public static String getValue(List<NameValuePair> items, String name) {
      NameValuePair item = findItem(items, name);
      return item != null ? item.getValue() : "";
   }

   private static void processUrl(String url) {
	      try {
	         if (TextUtils.isEmpty(url)) {
	            return;
	         }

	         // the resolved value is only checked, not used further
	         String resolved = url.startsWith(StringDecoder.decodeString(""))
	        		 ? UrlUtils.getHost2(url)
	        		 : url;

	         if (TextUtils.isEmpty(resolved)) {
	            return;
	         }
	         return;
	      } catch (Throwable e) {
	         e.getMessage();
	      }
	   }

   /**
    * Returns the first match, so duplicates after it are ignored, and null entries are skipped. A
    * null name throws once a non-null item is reached.
    */
   private static NameValuePair findItem(List<NameValuePair> items, String name) {
      if (items != null) {
         for(int i = 0; i < items.size(); ++i) {
            NameValuePair item = items.get(i);
            if (item != null && name.equals(item.getName())) {
               return item;
            }
         }
      }

      return null;
   }

   public static boolean isFlagOn(List<NameValuePair> items) {
      return TextUtils.equals(getValue(items, StringDecoder.decodeString("")), StringDecoder.decodeString(""));
   }

   /**
    * True when one item equals a fixed value; otherwise true when another item's value starts with
    * a fixed prefix. A missing item reaches startsWith as an empty string.
    */
   private static boolean isBlocked(List<NameValuePair> items) {
      boolean blocked;
      if (TextUtils.equals(getValue(items, StringDecoder.decodeString("")), StringDecoder.decodeString(""))) {
         blocked = true;
      } else {
         String value = getValue(items, StringDecoder.decodeString(""));
         blocked = value != null && value.startsWith(StringDecoder.decodeString(""));
      }

      return blocked;
   }
}
