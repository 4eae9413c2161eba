/*
 * Exposes a stored preference as a read-only delegated property. Each read goes to the shared
 * static SharedPreferences under this key, and the getter used depends on the runtime type of the
 * default value. The static preferences field must be assigned before the first read, or getValue
 * throws.
 */
package app.prefs;

import android.content.SharedPreferences;

import app.checks.NullChecks;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import app.strings.StringDecoder;

public final class SharedPreferenceProperty<T> implements ReadOnlyProperty<Object, T> {
  public final String key;
  public final T defaultValue;

  /**
   * Shared by every instance and checked on every call, so it can be assigned once at startup
   * before any property is read.
   */
  public static SharedPreferences preferences;

  public SharedPreferenceProperty(String key, T defaultValue) {
    this.key = key;
    this.defaultValue = defaultValue;
  }

  @SuppressWarnings("all")
  @Override
  public final T getValue(Object thisRef, KProperty<?> property) {
    final String key = this.key;
    T defValue = defaultValue;

    SharedPreferences prefs = preferences;
    if (prefs == null) {
      NullChecks.throwUninitialized(StringDecoder.decode(""));
      throw null;
    }

    // The stored type follows the type of the default value; anything else is read as a string.
    if (defValue instanceof Long)
      return (T) Long.valueOf(prefs.getLong(key, ((Number) defValue).longValue()));

    if (defValue instanceof Integer)
      return (T) Integer.valueOf(prefs.getInt(key, ((Number) defValue).intValue()));

    if (defValue instanceof Boolean)
      return (T) Boolean.valueOf(prefs.getBoolean(key, ((Boolean) defValue).booleanValue()));

    if (defValue instanceof Float)
      return (T) Float.valueOf(prefs.getFloat(key, ((Number) defValue).floatValue()));

    if (defValue instanceof String) {
      String defaultStr = (String) defValue;
      return (T) prefs.getString(key, defaultStr);
    }

    // A null default, or one of another type, reaches this line and returns the stored string or
    // an empty string.
    return (T) prefs.getString(key, "");
  }
}
