/*
 * Lets Gson read and write Boolean values, accepting JSON true/false, null, and integers, where
 * any nonzero integer reads as true. Writing emits JSON null for a null value and otherwise the
 * boolean literal.
 */
package com.bykv.vk.openvk.preload.geckox.adapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import app.strings.ReflectHelper;

public final class BooleanTypeAdapter extends TypeAdapter {
  @Override public final Object read(JsonReader in) throws IOException {
    JsonToken jsonToken = in.peek();
    switch (jsonToken) {
      case BOOLEAN:
        return in.nextBoolean();

      case NULL:
        in.nextNull();
        return null;

      case NUMBER:
        // nextInt consumes the number, so 0 gives false and 3 or -1 give true, while 1.5 throws
        // NumberFormatException.
        return in.nextInt() != 0;

      default:
        // Strings, arrays and objects are rejected, with the token type appended to the message.
        throw new JsonSyntaxException(ReflectHelper.getString("") + jsonToken);
    }
  }

  @Override public final void write(JsonWriter out, Object value) throws IOException {
    Boolean boolValue = (Boolean)value;
    if (boolValue == null) {
      out.nullValue();
      return;
    }

    out.value(boolValue);
  }
}
