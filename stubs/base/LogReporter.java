// Stand-in for a keep-alive SDK service base: a plain, unbound service.
package base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class LogReporter extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
