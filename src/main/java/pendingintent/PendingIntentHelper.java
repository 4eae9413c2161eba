package pendingintent;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.telvatro.phoneclean.general.factory.PendingIntentType;

/**
 * The monitors' notification targets, made by the shared factory: a SERVICE target opens a page (through the
 * start or router activity), an ACTIVITY target goes back to the app as its own broadcast (the close buttons,
 * and the empty target of a view that has none).
 */
public final class PendingIntentHelper {
    public static final PendingIntentHelper factory = new PendingIntentHelper();

    public final PendingIntent build(Context context, PendingIntentType type, Intent intent) {
        PendingIntentType kind = type == PendingIntentType.SERVICE ? PendingIntentType.ACTIVITY
                : type == PendingIntentType.ACTIVITY ? PendingIntentType.BROADCAST : type;
        return PendingIntentFactory.instance.create(context, kind, intent);
    }
}
