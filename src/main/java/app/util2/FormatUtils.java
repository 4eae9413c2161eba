package app.util2;

import android.util.TypedValue;

import app.logging.BuilderHelper;
import app.strings.ReflectHelper;

import com.telvatro.phoneclean.PhoneCleanFinderManagerPro;

import java.util.Arrays;
import java.util.Calendar;

public final class FormatUtils {
    public static final float dpToPx(float dp) {
        return TypedValue.applyDimension(1, dp, PhoneCleanFinderManagerPro.Companion.getContext().getResources().getDisplayMetrics());
    }

    public static final float toPx(float dp) {
        return dpToPx(dp);
    }

    public static final boolean isExpired(long timestamp, long duration) {
        return System.currentTimeMillis() - timestamp > duration;
    }

    public static final long startOfDay(long time) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(time);
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        return instance.getTimeInMillis();
    }

    public static final int dayOfMonth(long time) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(time);
        return instance.get(5);
    }

    public static final String getSizeSpan(long size) {
        return formatSize(size);
    }

    public static final String formatSize(long size) {
        float f = (float) size;
        String unit = ReflectHelper.decodeString("");
        if (f > 900.0f) {
            unit = ReflectHelper.decodeString("");
            f /= 1000.0f;
        }
        if (f > 900.0f) {
            unit = ReflectHelper.decodeString("");
            f /= 1000.0f;
        }
        if (f > 900.0f) {
            unit = ReflectHelper.decodeString("");
            f /= 1000.0f;
        }
        if (f > 900.0f) {
            unit = ReflectHelper.decodeString("");
            f /= 1000.0f;
        }
        if (f > 900.0f) {
            unit = ReflectHelper.decodeString("");
            f /= 1000.0f;
        }
        String format = String.format(BuilderHelper.appendThree("", new StringBuilder(), unit), Arrays.copyOf(new Object[]{Float.valueOf(f)}, 1));
        return format;
    }
}
