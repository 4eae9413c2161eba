package util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.content.ContextCompat;

import app.click.SwitchClickListener;

/** Context helpers: colours, drawables, permissions, receivers and the notification cleaner's settings. */
public final class ColorUtil {
    private ColorUtil() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** Registers a receiver of the app's own broadcasts (not exported on Android 13 and later). */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
        return context.registerReceiver(receiver, filter);
    }

    /** The notification cleaner's settings icon: opens its block list in place of the cleaner. */
    public static void enterNLSSetting(Activity activity) {
        new SwitchClickListener(activity, 12).onClick(null);
    }

    public static final class DrawableHelper {
        private DrawableHelper() {
        }

        public static Drawable getDrawable(Context context, int drawableRes) {
            return ContextCompat.getDrawable(context, drawableRes);
        }
    }
}
