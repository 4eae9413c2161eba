/*
 * Singleton holding one config string, resolved through ExpressKeys when the instance is built.
 * The nested holder class is initialized on the first getInstance call, so the JVM runs the
 * constructor once under its class-initialization lock.
 */
package com.anythink.expressad.foundation.request.status;

import strings.StringDecoder;

import com.anythink.core.express.keys.ExpressKeys;

public final class Settings2 {
   public String config;

   private Settings2() {
	   this.config = ExpressKeys.resolve(StringDecoder.decodeString(""));
   }

   /**
    * The byte argument is ignored; this constructor only lets the holder reach the private one.
    */
   public Settings2(byte marker) {
      this();
   }

   public static Settings2 getInstance() {
      return Settings2.InstanceHolder.getInstance();
   }

   private static String getEmptyValue() {
      return "";
   }

   public static final class InstanceHolder {
      private static final Settings2 INSTANCE = new Settings2((byte)0);

      private InstanceHolder() {
      }

      public static Settings2 getInstance() {
         return Settings2.InstanceHolder.INSTANCE;
      }
   }
}
