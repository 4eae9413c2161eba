/*
 * Holds the outcome of an HTTP request as an internal status code, a reason text, optional
 * headers, a redirect location, an error code and an attempt count. Each constructor stores the
 * status code first and then calls resolveMessage, which copies the matching MESSAGE_ constant
 * into statusMessage. The message is chosen only at construction, so a later setStatusCode call
 * leaves the old message in place. errorCode starts at -1 and changes only through setErrorCode;
 * location and attempt are filled only by their setters.
 */
package com.anythink.expressad.foundation.model;

import java.util.Map;

import app.strings.ReflectHelper;

public final class HttpResponse {
   /**
    * Internal status codes that resolveMessage has a message for; 12, 13 and 14 have no constant
    * and no message.
    */
   public static final int STATE_0 = 0;
   public static final int STATE_1 = 1;
   public static final int STATE_2 = 2;
   public static final int STATE_3 = 3;
   public static final int STATE_4 = 4;
   public static final int STATE_5 = 5;
   public static final int STATE_6 = 6;
   public static final int STATE_7 = 7;
   public static final int STATE_8 = 8;
   public static final int STATE_9 = 9;
   public static final int STATE_10 = 10;
   public static final int STATE_11 = 11;
   public static final int STATE_15 = 15;
   public static final int STATE_16 = 16;
   public static final int STATE_18 = 18;
   public static final int STATE_17 = 17;
   public static final int STATE_19 = 19;
   public static final int STATE_20 = 20;
   public static final int STATE_21 = 21;
   /**
    * No constructor sets this, so it stays null until setLocation is called.
    */
   private String location;
   private int statusCode;
   private String statusMessage;
   private String reason;
   /**
    * Only the constructor that takes a map fills this; objects built by the other two constructors
    * keep it null.
    */
   private Map<String, String> headers;
   private int errorCode;
   private int attempt;
   /**
    * Each constant is read only by resolveMessage for the code in its name; MESSAGE_ON_ERROR is
    * used only by that method's catch branch.
    */
   private static final String MESSAGE_21 = ReflectHelper.decodeString("");
   private static final String MESSAGE_0 = ReflectHelper.decodeString("");
   private static final String MESSAGE_1 = ReflectHelper.decodeString("");
   private static final String MESSAGE_2 = ReflectHelper.decodeString("");
   private static final String MESSAGE_3 = ReflectHelper.decodeString("");
   private static final String MESSAGE_4 = ReflectHelper.decodeString("");
   private static final String MESSAGE_5 = ReflectHelper.decodeString("");
   private static final String MESSAGE_6 = ReflectHelper.decodeString("");
   private static final String MESSAGE_7 = ReflectHelper.decodeString("");
   private static final String MESSAGE_8 = ReflectHelper.decodeString("");
   private static final String MESSAGE_9 = ReflectHelper.decodeString("");
   private static final String MESSAGE_15 = ReflectHelper.decodeString("");
   private static final String MESSAGE_10 = ReflectHelper.decodeString("");
   private static final String MESSAGE_11 = ReflectHelper.decodeString("");
   private static final String MESSAGE_16 = ReflectHelper.decodeString("");
   private static final String MESSAGE_18 = ReflectHelper.decodeString("");
   private static final String MESSAGE_17 = ReflectHelper.decodeString("");
   private static final String MESSAGE_19 = ReflectHelper.decodeString("");
   private static final String MESSAGE_ON_ERROR = ReflectHelper.decodeString("");
   private static final String MESSAGE_20 = ReflectHelper.decodeString("");

   private HttpResponse(int statusCode, String reason) {
      // -1 means no error code has been recorded yet.
      this.errorCode = -1;
      this.statusCode = statusCode;
      this.reason = reason;
      // Must run after statusCode is assigned, because resolveMessage reads that field to pick the
      // message.
      this.resolveMessage();
   }

   private HttpResponse(int statusCode, String reason, Map<String, String> headers) {
      this.errorCode = -1;
      this.statusCode = statusCode;
      this.reason = reason;
      this.headers = headers;
      this.resolveMessage();
   }

   // Optionally translates HTTP success codes into internal status codes.
   private HttpResponse(int statusCode, String reason, boolean mapHttpStatus) {
      // Starts at 0, so any code outside the switch, and every code when mapHttpStatus is false,
      // ends as status 0 with MESSAGE_0; the passed statusCode itself is never stored.
      this.statusCode = 0;
      this.errorCode = -1;
      if (mapHttpStatus) {
         // Example: 201 becomes 7, so resolveMessage later picks MESSAGE_7; 202, 204 and any other
         // code reach the default branch and stay 0.
         switch (statusCode) {
            case 200:
               this.statusCode = 4;
               break;
            case 201:
               this.statusCode = 7;
               break;
            case 202:
            default:
               break;
            case 203:
               this.statusCode = 6;
               break;
            case 205:
               this.statusCode = 5;
         }
      }

      // Headers are not accepted by this constructor, so getHeaders returns null for objects built
      // here.
      this.reason = reason;
      this.resolveMessage();
   }

   private void setErrorCode(int errorCode) {
      this.errorCode = errorCode;
   }

   private void setLocation(String location) {
      this.location = location;
   }

   // Picks the message matching the current status code.
   private void resolveMessage() {
      try {
         // Codes 12 to 14, negatives and anything above 21 match no case and leave statusMessage
         // unchanged, which right after construction means null.
         switch (this.statusCode) {
            case 0:
               this.statusMessage = MESSAGE_0;
               break;
            case 1:
               this.statusMessage = MESSAGE_1;
               break;
            case 2:
               this.statusMessage = MESSAGE_2;
               break;
            case 3:
               this.statusMessage = MESSAGE_3;
               break;
            case 4:
               this.statusMessage = MESSAGE_4;
               break;
            case 5:
               this.statusMessage = MESSAGE_5;
               break;
            case 6:
               this.statusMessage = MESSAGE_6;
               break;
            case 7:
               this.statusMessage = MESSAGE_7;
               break;
            case 8:
               this.statusMessage = MESSAGE_8;
               break;
            case 9:
               this.statusMessage = MESSAGE_9;
               break;
            case 10:
               this.statusMessage = MESSAGE_10;
               break;
            case 11:
               this.statusMessage = MESSAGE_11;
               break;
            case 12:
            case 13:
            case 14:
            default:
               break;
            case 15:
               this.statusMessage = MESSAGE_15;
               break;
            case 16:
               this.statusMessage = MESSAGE_16;
               break;
            case 17:
               this.statusMessage = MESSAGE_17;
               break;
            case 18:
               this.statusMessage = MESSAGE_18;
               break;
            case 19:
               this.statusMessage = MESSAGE_19;
               break;
            case 20:
               this.statusMessage = MESSAGE_20;
               break;
            case 21:
               this.statusMessage = MESSAGE_21;
         }
      } catch (Exception e) {
         // Any exception in the switch is turned into the fallback message, so it does not leave
         // the constructor.
         this.statusMessage = MESSAGE_ON_ERROR;
      }
   }

   /**
    * Changes only the code; statusMessage is not recomputed, because resolveMessage is not called
    * again.
    */
   private void setStatusCode(int statusCode) {
      this.statusCode = statusCode;
   }

   private void setReason(String reason) {
      this.reason = reason;
   }

   private String getLocation() {
      return this.location;
   }

   /**
    * Defaults to 0 until this setter runs.
    */
   private void setAttempt(int attempt) {
      this.attempt = attempt;
   }

   private int getErrorCode() {
      return this.errorCode;
   }

   private int getStatusCode() {
      return this.statusCode;
   }

   private int getAttempt() {
      return this.attempt;
   }

   private Map<String, String> getHeaders() {
      return this.headers;
   }

   public final String getReason() {
      return this.reason;
   }
}
