// Stand-in for the push SDK's service starter (renamed copy): queues the message intents for the app's messaging
// service, whose action the manifest declares; started without a wake lock.
package messaging;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayDeque;
import java.util.Queue;

public final class ServiceConnector {
    public static final String serviceAction = "com.google.firebase.MESSAGING_EVENT";
    private static ServiceConnector instance;

    public final Queue<Intent> pendingIntents = new ArrayDeque<>();
    public String serviceClassName;

    public static synchronized ServiceConnector getInstance() {
        if (instance == null) {
            instance = new ServiceConnector();
        }
        return instance;
    }

    public boolean shouldUseWakeLock(Context context) {
        return false;
    }
}
