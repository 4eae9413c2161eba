/*
 * Holds one report record, with request, campaign, placement and unit identifiers, image, click
 * and icon URLs, a sort index, width, status, description, start and end times and extra text. It
 * also turns such records into newline-terminated text. Callers build an instance with the public
 * no-argument constructor, fill it through the public setters, then hand a list to serializeList,
 * which writes one line per item. toReportLine writes a single item with fewer fields, and
 * toString gives a shorter summary through CommonUtils helpers. retryCount, priority, payload and
 * revision are stored on the object but appear in none of these outputs.
 */
package com.anythink.expressad.foundation.model;

import app.text.CommonUtils;

import java.util.List;

import app.strings.ReflectHelper;

public final class ReportItem {
   public static final String KEY_A = ReflectHelper.decodeString("");
   public static final String KEY_B = ReflectHelper.decodeString("");
   public static final String KEY_C = ReflectHelper.decodeString("");
   public static final String KEY_D = ReflectHelper.decodeString("");
   public static final String KEY_E = ReflectHelper.decodeString("");
   public static final String KEY_F = ReflectHelper.decodeString("");
   public static final String KEY_G = ReflectHelper.decodeString("");
   public static final String KEY_H = ReflectHelper.decodeString("");
   public static final String KEY_I = ReflectHelper.decodeString("");
   public static final String KEY_J = ReflectHelper.decodeString("");
   public static final String KEY_K = ReflectHelper.decodeString("");
   public static final String KEY_L = ReflectHelper.decodeString("");
   public static final String KEY_M = ReflectHelper.decodeString("");
   public static final String KEY_N = ReflectHelper.decodeString("");
   public static final String KEY_O = ReflectHelper.decodeString("");
   public static final String KEY_P = ReflectHelper.decodeString("");
   public static final String KEY_Q = ReflectHelper.decodeString("");
   public static final String KEY_R = ReflectHelper.decodeString("");
   public static final String KEY_S = ReflectHelper.decodeString("");
   public static final String KEY_T = ReflectHelper.decodeString("");
   public static final String KEY_U = ReflectHelper.decodeString("");
   public static final String KEY_V = ReflectHelper.decodeString("");
   /**
    * No constructor sets this; only setRevision writes it, so it stays 0 otherwise.
    */
   private int revision;
   private String requestId;
   private String campaignId;
   private String placementId;
   private String unitId;
   private int sortIndex;
   private String imageUrl;
   private String clickUrl;
   private String iconUrl;
   private int width;
   private int status;
   private String description;
   private int startTime;
   private int endTime;
   private String extra;
   private int retryCount;
   private String payload;
   private int priority;

   /**
    * Leaves every string field null and every int field 0. Serializing before the setters run
    * therefore writes the text null for each string field, because StringBuilder.append of a null
    * String appends null.
    */
   public ReportItem() {
   }

   /**
    * The parameters list priority before payload, unlike the field declarations, so argument order
    * must follow this signature. revision is not a parameter and stays 0.
    */
   private ReportItem(
      String requestId,
      String campaignId,
      String placementId,
      String unitId,
      int sortIndex,
      String imageUrl,
      String clickUrl,
      String iconUrl,
      int width,
      int status,
      String description,
      int startTime,
      int endTime,
      String extra,
      int retryCount,
      int priority,
      String payload
   ) {
      this.requestId = requestId;
      this.campaignId = campaignId;
      this.placementId = placementId;
      this.unitId = unitId;
      this.sortIndex = sortIndex;
      this.imageUrl = imageUrl;
      this.clickUrl = clickUrl;
      this.iconUrl = iconUrl;
      this.width = width;
      this.status = status;
      this.description = description;
      this.startTime = startTime;
      this.endTime = endTime;
      this.extra = extra;
      this.retryCount = retryCount;
      this.payload = payload;
      this.priority = priority;
   }

   private int getPriority() {
      return this.priority;
   }

   // Builds a single newline-terminated line describing the item.
   private static String toReportLine(ReportItem item) {
      // A null item yields null rather than an empty line, so callers concatenating results must
      // skip nulls.
      if (item != null) {
         // unitId is read first but is appended later, right after the description.
         String unitId = item.unitId;
         String content = item.requestId;
         // The order of the fields is the format of the line: requestId, status, width,
         // campaignId, placementId, a fixed segment, description, unitId, sortIndex, imageUrl,
         // startTime, endTime, extra. Each comes after its own prefix from
         // ReflectHelper.decodeString. clickUrl and iconUrl are left out, unlike in serializeList.
         StringBuilder stringBuilder = new StringBuilder(ReflectHelper.decodeString(""));
         String line = stringBuilder.append(content).toString();
         int number = item.status;
         stringBuilder = new StringBuilder(ReflectHelper.decodeString(""));
         // Int fields are appended as decimal text; for example status 3 and width 320 add 3 and
         // 320 after their prefixes.
         line = line + stringBuilder.append(number).toString();
         number = item.width;
         stringBuilder = new StringBuilder(ReflectHelper.decodeString(""));
         line = line + stringBuilder.append(number).toString();
         content = item.campaignId;
         stringBuilder = new StringBuilder(ReflectHelper.decodeString(""));
         line = line + stringBuilder.append(content).toString();
         content = item.placementId;
         stringBuilder = new StringBuilder(ReflectHelper.decodeString(""));
         line = line + stringBuilder.append(content).toString();
         // This segment is appended on its own, with no field value after it.
         content = ReflectHelper.decodeString("");
         line = line + content;
         content = item.description;
         stringBuilder = new StringBuilder(ReflectHelper.decodeString(""));
         line = line + stringBuilder.append(content).toString();
         String prefix = ReflectHelper.decodeString("");
         line = line + prefix + unitId;
         number = item.sortIndex;
         stringBuilder = new StringBuilder(ReflectHelper.decodeString(""));
         line = line + stringBuilder.append(number).toString();
         content = item.imageUrl;
         stringBuilder = new StringBuilder(ReflectHelper.decodeString(""));
         line = line + stringBuilder.append(content).toString();
         number = item.startTime;
         stringBuilder = new StringBuilder(ReflectHelper.decodeString(""));
         line = line + stringBuilder.append(number).toString();
         number = item.endTime;
         stringBuilder = new StringBuilder(ReflectHelper.decodeString(""));
         line = line + stringBuilder.append(number).toString();
         content = item.extra;
         stringBuilder = new StringBuilder(ReflectHelper.decodeString(""));
         stringBuilder = stringBuilder.append(content);
         // The line ends only with this newline, so several results can be joined into multi-line
         // text without extra separators.
         return line + stringBuilder.append("\n").toString();
      } else {
         return null;
      }
   }

   public static String serializeList(List<ReportItem> list) {
      // A null list throws NullPointerException here. An empty list returns null, not an empty
      // string, so callers must handle both cases.
      if (list.size() > 0) {
         StringBuilder result = new StringBuilder();

         // Each item adds one newline-terminated line in list order; for example a two-item list
         // returns exactly two lines. A null element throws NullPointerException on its first
         // field read.
         for (ReportItem item : list) {
            // The field order differs from toReportLine: requestId, campaignId, status, width,
            // placementId, a fixed segment, description, unitId, iconUrl, sortIndex, imageUrl,
            // clickUrl, startTime, endTime, extra. Any code that parses this text depends on that
            // order, so reorder both together.
            String text = item.requestId;
            StringBuilder stringBuilder = new StringBuilder(ReflectHelper.decodeString(""));
            result.append(stringBuilder.append(text).toString());
            text = item.campaignId;
            stringBuilder = new StringBuilder(ReflectHelper.decodeString(""));
            result.append(stringBuilder.append(text).toString());
            int number = item.status;
            stringBuilder = new StringBuilder(ReflectHelper.decodeString(""));
            result.append(stringBuilder.append(number).toString());
            number = item.width;
            stringBuilder = new StringBuilder(ReflectHelper.decodeString(""));
            result.append(stringBuilder.append(number).toString());
            text = item.placementId;
            stringBuilder = new StringBuilder(ReflectHelper.decodeString(""));
            result.append(stringBuilder.append(text).toString());
            text = ReflectHelper.decodeString("");
            result.append(text);
            text = item.description;
            stringBuilder = new StringBuilder(ReflectHelper.decodeString(""));
            result.append(stringBuilder.append(text).toString());
            String unitId = item.unitId;
            text = ReflectHelper.decodeString("");
            // Here the prefix and unitId are joined with string concatenation instead of a
            // builder; a null unitId still appears as the text null.
            result.append(text + unitId);
            text = item.iconUrl;
            stringBuilder = new StringBuilder(ReflectHelper.decodeString(""));
            result.append(stringBuilder.append(text).toString());
            number = item.sortIndex;
            stringBuilder = new StringBuilder(ReflectHelper.decodeString(""));
            result.append(stringBuilder.append(number).toString());
            text = item.imageUrl;
            stringBuilder = new StringBuilder(ReflectHelper.decodeString(""));
            result.append(stringBuilder.append(text).toString());
            text = item.clickUrl;
            stringBuilder = new StringBuilder(ReflectHelper.decodeString(""));
            result.append(stringBuilder.append(text).toString());
            number = item.startTime;
            stringBuilder = new StringBuilder(ReflectHelper.decodeString(""));
            result.append(stringBuilder.append(number).toString());
            number = item.endTime;
            stringBuilder = new StringBuilder(ReflectHelper.decodeString(""));
            result.append(stringBuilder.append(number).toString());
            text = item.extra;
            stringBuilder = new StringBuilder(ReflectHelper.decodeString(""));
            result.append(stringBuilder.append(text).toString());
            // A plain newline, not a decoded string, separates records; this is what keeps one
            // item per line.
            result.append("\n");
         }

         // The builder is shared across the whole loop, so the result holds every item's line back
         // to back.
         return result.toString();
      } else {
         return null;
      }
   }

   private int getRetryCount() {
      return this.retryCount;
   }

   private String getPayload() {
      return this.payload;
   }

   private String getDescription() {
      return this.description;
   }

   private int getStartTime() {
      return this.startTime;
   }

   private int getEndTime() {
      return this.endTime;
   }

   private void setPriority(int priority) {
      this.priority = priority;
   }

   private String getExtra() {
      return this.extra;
   }

   private void setRetryCount(int retryCount) {
      this.retryCount = retryCount;
   }

   private int getStatus() {
      return this.status;
   }

   private void setRevision(int revision) {
      this.revision = revision;
   }

   private String getImageUrl() {
      return this.imageUrl;
   }

   private int getSortIndex() {
      return this.sortIndex;
   }

   private void setPayload(String payload) {
      this.payload = payload;
   }

   private String getClickUrl() {
      return this.clickUrl;
   }

   private String getIconUrl() {
      return this.iconUrl;
   }

   private int getWidth() {
      return this.width;
   }

   private String getUnitId() {
      return this.unitId;
   }

   private String getCampaignId() {
      return this.campaignId;
   }

   private String getPlacementId() {
      return this.placementId;
   }

   private int getRevision() {
      return this.revision;
   }

   private String getRequestId() {
      return this.requestId;
   }

   /**
    * The public setters are the only way outside code fills an item made with the no-argument
    * constructor. Each one just stores the value, with no checks on range or null.
    */
   public final void setStartTime(int startTime) {
      this.startTime = startTime;
   }

   public final void setDescription(String description) {
      this.description = description;
   }

   public final void setEndTime(int endTime) {
      this.endTime = endTime;
   }

   public final void setExtra(String extra) {
      this.extra = extra;
   }

   public final void setStatus(int status) {
      this.status = status;
   }

   public final void setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
   }

   public final void setSortIndex(int sortIndex) {
      this.sortIndex = sortIndex;
   }

   public final void setClickUrl(String clickUrl) {
      this.clickUrl = clickUrl;
   }

   public final void setWidth(int width) {
      this.width = width;
   }

   public final void setIconUrl(String iconUrl) {
      this.iconUrl = iconUrl;
   }

   public final void setUnitId(String unitId) {
      this.unitId = unitId;
   }

   public final void setCampaignId(String campaignId) {
      this.campaignId = campaignId;
   }

   public final void setPlacementId(String placementId) {
      this.placementId = placementId;
   }

   public final void setRequestId(String requestId) {
      this.requestId = requestId;
   }

   @Override
   public final String toString() {
      // Only these fields go into the summary, in this order: campaignId, placementId, unitId,
      // sortIndex, imageUrl, clickUrl, iconUrl, width, status. requestId, description, the times
      // and extra are not part of it.
      StringBuilder sb = new StringBuilder(ReflectHelper.decodeString(""));
      CommonUtils.appendPair(sb, this.campaignId, "");
      CommonUtils.appendPair(sb, this.placementId, "");
      CommonUtils.appendPair(sb, this.unitId, "");
      CommonUtils.appendIntWithText(sb, this.sortIndex, "");
      CommonUtils.appendPair(sb, this.imageUrl, "");
      CommonUtils.appendPair(sb, this.clickUrl, "");
      CommonUtils.appendPair(sb, this.iconUrl, "");
      CommonUtils.appendIntWithText(sb, this.width, "");
      // The last helper appends status, and its return value is used as the finished string.
      return CommonUtils.appendIntAndDecoded(sb, this.status, "");
   }
}
