/*
 * Holds shared request constants: a retry count of zero, a timeout, and parameter key names
 * decoded once when the class loads.
 */
package com.anythink.expressad.foundation.request.status;

import strings.StringDecoder;

public final class RequestKeys {
   public static final int RETRY_COUNT = 0;
   /**
    * The char literal widens to the int 30000.
    */
   public static final int TIMEOUT_MS = '\u7530';
   public static final String KEY_TIMESTAMP = StringDecoder.decodeString("");
   public static final String KEY_SIGN = StringDecoder.decodeString("");
   public static final String KEY_UNIT_ID = StringDecoder.decodeString("");
   public static final String KEY_REQUEST_ID = StringDecoder.decodeString("");
   public static final String KEY_URL = StringDecoder.decodeString("");

}
