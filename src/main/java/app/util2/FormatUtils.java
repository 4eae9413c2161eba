/*
 * Static helpers for dp-to-pixel conversion, expiry checks, calendar-day arithmetic and
 * human-readable size strings. Pixel conversion reads the application context's display metrics.
 */
package app.util2;

import android.util.TypedValue;

import app.logging.BuilderHelper;
import app.strings.ReflectHelper;

import com.telvatro.phoneclean.PhoneCleanFinderManagerPro;

import java.util.Arrays;
import java.util.Calendar;

public final class FormatUtils {
    /**
     * Scales by the display density of the application-wide context, not of any particular window.
     */
    public static final float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, PhoneCleanFinderManagerPro.Companion.getContext().getResources().getDisplayMetrics());
    }

    public static final float toPx(float dp) {
        return dpToPx(dp);
    }

    /**
     * The comparison is strict. With timestamp 1000 and duration 500, a current time of 1500 gives
     * false and 1501 gives true.
     */
    public static final boolean isExpired(long timestamp, long duration) {
        return System.currentTimeMillis() - timestamp > duration;
    }

    /**
     * The default Calendar uses the device's time zone and locale, so midnight here is local
     * midnight.
     */
    public static final long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static final int dayOfMonth(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static final String getSizeSpan(long size) {
        return formatSize(size);
    }

    /**
     * Each step moves to the next unit only when the value exceeds 900 and then divides by 1000
     * (decimal, not 1024). For example, 950 becomes 0.95 of the next unit while 850 stays as is.
     * At most five steps are taken, so very large sizes can remain above 900 in the last unit.
     */
    public static final String formatSize(long size) {
        float value = (float) size;
        String unit = ReflectHelper.decodeString("");
        if (value > 900.0f) {
            unit = ReflectHelper.decodeString("");
            value /= 1000.0f;
        }
        if (value > 900.0f) {
            unit = ReflectHelper.decodeString("");
            value /= 1000.0f;
        }
        if (value > 900.0f) {
            unit = ReflectHelper.decodeString("");
            value /= 1000.0f;
        }
        if (value > 900.0f) {
            unit = ReflectHelper.decodeString("");
            value /= 1000.0f;
        }
        if (value > 900.0f) {
            unit = ReflectHelper.decodeString("");
            value /= 1000.0f;
        }
        // A format pattern is assembled from fixed pieces plus the chosen unit, and the scaled
        // float is its only argument.
        String format = String.format(BuilderHelper.appendThree("", new StringBuilder(), unit), Arrays.copyOf(new Object[]{Float.valueOf(value)}, 1));
        return format;
    }
}
