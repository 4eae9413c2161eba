/*
 * A plain holder for an ad's identifiers, status, type and context strings. toString renders all
 * eight fields into one text, and buildKey joins type, unit, placement, status, request id and
 * extra into a key string.
 */
package com.anythink.expressad.info;

import app.log.TextBuilders;
import app.strings.StringDecoder;
import app.text.CommonUtils;
import app.text.LogReporter;

public final class AdInfo2 {
   public int type;
   public String unitId;
   public String placementId;
   public int status;
   public String requestId;
   public String extra;
   public String scene;
   public String extraInfo;

   @Override
   public final String toString() {
      // Each string field is passed with a quote character, and the result is closed with a brace.
      StringBuilder builder = new StringBuilder(StringDecoder.decodeString(""));
      TextBuilders.appendChunk(builder, this.unitId, '\'', "");
      TextBuilders.appendChunk(builder, this.placementId, '\'', "");
      TextBuilders.appendChunk(builder, this.requestId, '\'', "");
      TextBuilders.appendChunk(builder, this.extra, '\'', "");
      CommonUtils.appendIntWithText(builder, this.status, "");
      CommonUtils.appendIntWithText(builder, this.type, "");
      TextBuilders.appendChunk(builder, this.scene, '\'', "");
      return LogReporter.appendChars(builder, this.extraInfo, '\'', '}');
   }

   /**
    * scene and extraInfo are left out, so two infos that differ only in those fields produce the
    * same key.
    */
   public final String buildKey() {
      StringBuilder builder = new StringBuilder(StringDecoder.decodeString(""));
      CommonUtils.appendIntWithText(builder, this.type, "");
      CommonUtils.appendPair(builder, this.unitId, "");
      CommonUtils.appendPair(builder, this.placementId, "");
      CommonUtils.appendIntWithText(builder, this.status, "");
      CommonUtils.appendPair(builder, this.requestId, "");
      // extra is appended as is, so a null value adds the text "null".
      builder.append(this.extra);
      return builder.toString();
   }
}
