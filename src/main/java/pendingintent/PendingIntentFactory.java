/*
 * One shared instance hands out PendingIntents, all immutable and set to update the current
 * intent. Each call takes the next value of an atomic counter as its request code and picks a
 * broadcast, service or activity target by type.
 */
package pendingintent;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.telvatro.phoneclean.general.factory.PendingIntentType;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes the PendingIntents of the notifications and popups; each gets its own request code so that
 * their extras stay apart.
 */
public final class PendingIntentFactory {

    public static final PendingIntentFactory instance = new PendingIntentFactory();

    /**
     * The seed is the clock's low 16 bits, so 0 to 65535; incrementAndGet keeps codes distinct
     * across threads.
     */
    public final AtomicInteger requestCode = new AtomicInteger((int) (System.currentTimeMillis() & 0xFFFF));

    public final PendingIntent create(Context context, PendingIntentType type, Intent intent) {
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        int code = requestCode.incrementAndGet();
        switch (type) {
            case BROADCAST:
                return PendingIntent.getBroadcast(context, code, intent, flags);
            case SERVICE:
                return PendingIntent.getService(context, code, intent, flags);
            // Every type other than BROADCAST and SERVICE gets an activity target.
            default:
                return PendingIntent.getActivity(context, code, intent, flags);
        }
    }

    public final PendingIntent build(Context context, PendingIntentType type, Intent intent) {
        return create(context, type, intent);
    }
}
