/*
 * Holds one event's duration, two maps and four string fields. Callers fill a mutable
 * EventRecordBuilder and pass it to the constructor, which copies each field into final fields.
 * toString renders them all as one text that ends in ')'.
 */
package com.telvatro.phoneclean.event;

import java.util.Map;

import app.log.TextBuilders;
import app.text.CommonUtils;
import strings.StringDecoder;

public final class EventRecord {
  public final double durationMillis;

  public final Map<String, Object> extras;

  public final Map<String, Object> params;

  public final String category;

  public final String action;

  public final String label;

  public final String value;

  public EventRecord(EventRecordBuilder builder) {
    durationMillis = builder.durationMillis;
    // The maps are kept by reference, so later changes made through the builder's maps also show
    // in the record.
    extras = builder.extras;
    params = builder.params;
    category = builder.category;
    action = builder.action;
    label = builder.label;
    value = builder.value;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(StringDecoder.decode(""))
        .append(this.durationMillis)
        .append(StringDecoder.decode(""))
        .append(this.extras)
        .append(StringDecoder.decode(""))
        .append(this.params)
        .append(StringDecoder.decode(""));
    // category, action and label each go through appendPair after the maps.
    CommonUtils.appendPair(builder, this.category,"");
    CommonUtils.appendPair(builder, this.action,"");
    CommonUtils.appendPair(builder, this.label,"");
    // value and ')' go to the helper, whose result is the string returned.
    return TextBuilders.appendCharAndReturn(builder, this.value, ')');
  }

  public static final class EventRecordBuilder {
    /**
     * Starts at -1.0, so a builder whose duration is never set yields a record with -1.0.
     */
    public double durationMillis = -1.0;

    public Map<String, Object> params;

    public Map<String, Object> extras;

    public String category;

    public String action;

    public String label;

    public String value;
  }
}
