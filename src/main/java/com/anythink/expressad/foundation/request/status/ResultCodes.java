/*
 * Defines integer result codes and turns a RequestError into a message string. getErrorMessage
 * switches on the error's own code and, for codes 6 and 7, appends the nested detail code when it
 * is non-zero. A null error returns the initial message unchanged.
 */
package com.anythink.expressad.foundation.request.status;

import strings.StringDecoder;

import com.anythink.expressad.foundation.network.retry.ErrorDetail;
import com.anythink.expressad.foundation.common.request.error.RequestError;

public final class ResultCodes {
   public static final int CODE_CANCELLED = -2;
   public static final int CODE_SUCCESS = 1;
   public static final int CODE_FAILED = 2;
   public static final int CODE_LOADING = 3;
   public static final int CODE_PENDING = 4;
   public static final int CODE_TIMEOUT = 5;
   public static final int CODE_RETRY = 6;
   public static final int CODE_OFFLINE = 7;
   public static final int CODE_EMPTY = 8;
   public static final int CODE_INVALID = 9;
   public static final int CODE_DENIED = 10;
   public static final int CODE_LIMIT = 11;
   public static final int CODE_ABORTED = 12;
   public static final int CODE_SERVER = 13;
   public static final int CODE_PARSE = 14;
   public static final int CODE_UNKNOWN = 15;

   /**
    * Code 1 keeps the initial message. Codes 2 and 13 have no case of their own and fall to the
    * default together with any unlisted value. The two six-digit codes are matched literally and
    * have no constant in this class.
    */
   public static String getErrorMessage(RequestError error) {
        String message = StringDecoder.decodeString("");
        if (null != error) {
           try {
        	   int code = error.code;
              // detailCode stays 0 when there is no detail, and that zero selects the fixed
              // message for codes 6 and 7.
              int detailCode = 0;
              ErrorDetail detail = error.detail;
              if (detail != null) {
                 detailCode = detail.code;
              }

              switch(code) {
              case -2:
                 message = StringDecoder.decodeString("");
                 break;
              case 1:
                 // keeps the initial message
                 break;
              case 3:
                 message = StringDecoder.decodeString("");
                 break;
              case 4:
                 message = StringDecoder.decodeString("");
                 break;
              case 5:
                 message = StringDecoder.decodeString("");
                 break;
              case 6:
            	  // A detail code of 404 gives the decoded prefix followed by "404".
            	  if (detailCode != 0) {
                      StringBuilder builder = new StringBuilder(StringDecoder.decodeString(""));
                      builder.append(detailCode);
                      message = builder.toString();
                   } else {
                      message = StringDecoder.decodeString("");
                   }
            	  break;
              case 7:
	                 if (detailCode != 0) {
	                     StringBuilder builder = new StringBuilder(StringDecoder.decodeString(""));
	                     builder.append(detailCode);
	                     message = builder.toString();
	                  } else {
	                     message = StringDecoder.decodeString("");
	                  }
	                 break;
              case 8:
                 message = StringDecoder.decodeString("");
                 break;
              case 9:
            	  message = StringDecoder.decodeString("");
                  break;
              case 10:
                 message = StringDecoder.decodeString("");
                 break;
              case 11:
                 message = StringDecoder.decodeString("");
                 break;
              case 12:
            	  message = StringDecoder.decodeString("");
                  break;
              case 14:
                 message = StringDecoder.decodeString("");
                 break;
              case 15:
                 message = StringDecoder.decodeString("");
                 break;
              case 880023:
            	  message = StringDecoder.decodeString("");
            	  break;
              case 880041:
                 message = StringDecoder.decodeString("");
                 break;
              default:
                 message = StringDecoder.decodeString("");
              }
           } catch (Exception e) {
              e.printStackTrace();
           }
        }

        return message;
     }
}
