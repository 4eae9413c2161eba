// Stand-in for the push SDK's wakeful service starter (renamed copy): starts the service (no wake lock is held).
package messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public final class WakefulServiceStarter {
    public static ComponentName start(Context context, Intent intent) {
        return context.startService(intent);
    }
}
