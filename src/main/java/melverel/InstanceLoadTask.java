/*
 * Starts loading one k instance for a v listener. It reports code 83500, then code 83510 with
 * instance.a(), then asks listener.b's rZnThwbhzn to build an h.a task from the application
 * context, the instance and the listener. That task is handed to c.a.c. If building or submitting
 * it throws, the message is logged and reported back through listener.a with code 1000.
 */
package melverel;

import android.content.Context;

import com.ironsource.environment.ContextProvider;
import com.ironsource.environment.threads.c;
import com.ironsource.mediationsdk.h;
import com.ironsource.mediationsdk.k;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.v;

import app.strings.ReflectHelper;

public final class InstanceLoadTask implements Runnable {
    public v listener;
    public k instance;

    public InstanceLoadTask(v listener, k instance) {
        this.listener = listener;
        this.instance = instance;
    }

    @Override
    public final void run() {
        listener.wcnrnB6thZwMZcnQBns(83500, null);
        IronLog.INTERNAL.verbose(ReflectHelper.decodeString("") + instance.a());

        Object[][] providerData = {{ReflectHelper.decodeString(""), instance.a()}};
        listener.wcnrnB6thZwMZcnQBns(83510, providerData);

        Context applicationContext = ContextProvider.getInstance().getApplicationContext();
        v adCacheChecker = listener;
        h reporter = adCacheChecker.b;
        k loadInstance = instance;
        try {
            // Both building the task and submitting it sit inside the try, so a failure in either
            // one reaches the catch.
            h.a task = reporter.rZnThwbhzn.a(applicationContext, loadInstance, adCacheChecker);
            c.a.c(task);
        } catch (Exception exception) {
            IronLog.INTERNAL.error(ReflectHelper.decodeString("") + exception.getMessage());
            if (adCacheChecker != null) {
                adCacheChecker.a(1000, exception.getMessage(), 0, ReflectHelper.decodeString(""), 0L);
            }
        }
    }
}
