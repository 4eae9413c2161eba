// Stand-in for Firebase Messaging's broadcast processor (not in this source): the intent is handed to the app's own receivers.
package broadcast;

import android.content.Context;
import android.content.Intent;

public final class BroadcastProcessor {
    private final Context context;

    public BroadcastProcessor(Context context) {
        this.context = context;
    }

    public void process(Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}
