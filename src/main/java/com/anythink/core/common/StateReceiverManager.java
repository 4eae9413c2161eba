/*
 * Keeps the process-wide list of shown ads that StateReceiver matches broadcasts against, and
 * gates all of it on a flag read from a content provider. Only the first init call runs the query,
 * which sets the three-state enabled flag and a cached value. It registers a StateReceiver for
 * three actions only when the flag is true. addOffer and removeOffer do nothing until the flag is
 * known and true. getStatus exposes the flag as a number, and getFormattedValue places the cached
 * value into a format string.
 */
package com.anythink.core.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.anythink.core.common.cache2.AdInfo2;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.util.CodecUtils;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import strings.StringDecoder;

public final class StateReceiverManager {
    /**
     * Flips to true on the first init call even if the query or the registration then fails, so
     * init never retries.
     */
    private final AtomicBoolean registered = new AtomicBoolean(false);
    private Context context;
    /**
     * Copy-on-write lets StateReceiver iterate on the broadcast thread while other threads add or
     * remove offers; unregister clears the list and then drops it.
     */
    private CopyOnWriteArrayList<AdInfo2> offers = new CopyOnWriteArrayList<>();

    /**
     * Null means the provider gave no usable answer. The flag stays null when the query fails, and
     * every offer call then returns early.
     */
    private volatile Boolean enabled;

    public BroadcastReceiver receiver;

    /**
     * The most recently added offer. Any removal clears it, even the removal of a different offer.
     */
    private AdInfo2 currentOffer;

    private static volatile StateReceiverManager instance;

    /**
     * The value from the provider's second column; when there are several rows, the last row read
     * wins.
     */
    private static volatile String cachedValue;

    private static final String authority = StringDecoder.decode("");

    private static final String providerKey = StringDecoder.decode("");

    public static final String actionFirst = StringDecoder.decode("");

    public static final String actionSecond = StringDecoder.decode("");

    public static final String actionThird = StringDecoder.decode("");

    public static final String providerUri = StringDecoder.decode("");

    private StateReceiverManager() {
    }

    public static AdInfo2 getCurrentOffer(StateReceiverManager manager) {
        return manager.currentOffer;
    }

    public static CopyOnWriteArrayList<AdInfo2> getOffers(StateReceiverManager manager) {
        return manager.offers;
    }

    public static StateReceiverManager getInstance() {
        if (instance == null) {
            synchronized (StateReceiverManager.class) {
                if (instance == null) {
                    instance = new StateReceiverManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns an empty string when nothing was cached or when formatting throws, for example on a
     * mismatch between the format and its argument.
     */
    public static String getFormattedValue() {
        try {
            if (cachedValue == null) {
                return "";
            }
            final String formatString = StringDecoder.decode("");
            final String formatted = String.format(formatString, cachedValue);
            return formatted;
        } catch (Throwable t) {

        }
        return "";
    }

    /** 解注册 */
    private void unregister(Context context) {
        // Returns early and keeps all state when no receiver was registered; otherwise it detaches
        // the receiver and drops the offers and the context.
        if (receiver == null || context == null) {
            return;
        }
        try {
            context.unregisterReceiver(receiver);
        } catch (Throwable e) {

        }
        currentOffer = null;
        offers.clear();
        offers = null;
        receiver = null;
        this.context = null;
    }

    public void addOffer(AdInfo2 offer) {
        if (enabled == null) {
            return;
        }
        if (offer == null) {
            return;
        }
        if (!enabled) {
            return;
        }
        // The newest offer becomes the current one, which StateReceiver checks before it scans the
        // list.
        currentOffer = offer;
        offers.add(offer);
    }

    public void removeOffer(AdInfo2 offer) {
        if (enabled == null) {
            return;
        }
        if (offer == null) {
            return;
        }
        if (!enabled) {
            return;
        }
        currentOffer = null;
        try {
            offers.remove(offer);
        } catch (Exception e) {
        }
    }

    private AdInfo2 getOffer() {
        return currentOffer;
    }

    public int getStatus() {
        // For example, true gives 1, false gives 0, and a query that never set the flag gives -1.
        return enabled != null ? (enabled ? 1 : 0) : -1;
    }

    public void init(Context context) {
        // context is overwritten on every call, but only the first call goes on to the query
        // below.
        this.context = context;
        if (!registered.compareAndSet(false, true)){
            return;
        }
        try {
            enabled = queryEnabled();
            // The receiver is registered only when the provider said true and a context was given.
            if (enabled == null || !enabled || this.context == null) {
                return;
            }
            registerReceiver();
        } catch (Throwable e) {

        }

    }

    public void register(Context context) {
        init(context);
    }

    private void registerReceiver() {
        if (enabled == null || !enabled || context == null) {
            return;
        }
        try {
            receiver = new StateReceiver(StateReceiverManager.this);
            final IntentFilter filter = new IntentFilter();
            filter.addAction(CodecUtils.decode(actionFirst));
            filter.addAction(CodecUtils.decode(actionSecond));
            filter.addAction(CodecUtils.decode(actionThird));
            context.registerReceiver(receiver, filter);
        } catch (Throwable t) {
        }
    }

    /**
     * Reads the enabled flag and the cached value from the content provider.
     */
    private static Boolean queryEnabled() {
        final Context context = SdkCore.getInstance().getAppContext();
        Boolean value = null;
        if (context == null || context.getContentResolver() == null) {
            return value;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.parse(CodecUtils.decode(providerUri)), null, null, null, null);
        } catch (Throwable throwable) {

        }

        if (cursor == null) {
            return value;
        }

        // Each row can set both the flag and the cached value, so later rows overwrite earlier
        // ones. The flag is updated only when the column text passes the string checks, and
        // Boolean.parseBoolean then gives true only for text equal to true, ignoring case.
        while (cursor.moveToNext()) {

            try {
                final String columnName1 = StringDecoder.decode("");
                final String columnValue = cursor.getString(cursor.getColumnIndex(columnName1));
                if (!TextUtils.isEmpty(columnValue) && !columnValue.equalsIgnoreCase(StringDecoder.decode(""))
                        && (columnValue.equalsIgnoreCase(StringDecoder.decode(""))
                        || columnValue.equalsIgnoreCase(StringDecoder.decode("")))) {
                    value = Boolean.parseBoolean(columnValue);
                }
            } catch (Throwable t) {

            }

            try {
                final String columnName2 = StringDecoder.decode("");
                cachedValue = cursor.getString(cursor.getColumnIndex(columnName2));
            } catch (Exception e) {
            }

        }
        try {
            // Errors on close are ignored, and the flag is returned even if it is still null.
            cursor.close();
        } catch (Throwable e) {
        }
        return value;
    }
}
