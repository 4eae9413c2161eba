/*
 * Keeps a shared list of strings parsed from JSON array text, together with the last text that
 * parsed fully.
 */
package com.telvatro.phoneclean.event;

import java.util.ArrayList;

import org.json.JSONArray;

public final class JsonList {
  public static final JsonCompanion companion = new JsonCompanion();

  public static final JsonList defaultList;

  public String json = "";

  public final ArrayList items = new ArrayList();

  static {
    defaultList = JsonHolder.list;
  }

  public final void setJson(String json) {
    // A text that is not a JSON array throws before clear, so the old items and json stay as they
    // were and only a stack trace is printed.
    try {
      JSONArray array = new JSONArray(json);
      int length = array.length();
      items.clear();
      for (int i = 0; i < length; i++) {
        String item = array.getString(i);
        items.add(item);
      }
      // json is set only after every item was added. For example, ["a","b"] leaves items a, b and
      // json equal to that text.
      this.json = json;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static final class JsonCompanion {
  }

  public static final class JsonHolder {
    public static final JsonHolder instance = new JsonHolder();

    public static final JsonList list = new JsonList();
  }
}
