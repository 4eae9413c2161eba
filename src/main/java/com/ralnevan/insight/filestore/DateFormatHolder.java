/*
 * Lazily builds one shared SimpleDateFormat from a decoded pattern and the default locale, then
 * returns that same instance on later calls.
 */
package com.ralnevan.insight.filestore;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import app.strings.ReflectHelper;

public class DateFormatHolder {

    private static DateFormat format;

    public static DateFormat getFormat() {
        if (format == null) {
            format = new SimpleDateFormat(ReflectHelper.decodeString(""), Locale.getDefault());
        }
        return format;
    }
}
