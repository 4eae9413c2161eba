// Stand-in for Firebase Crashlytics' settings load step (not in this source): loads nothing.
package settings;

import java.util.concurrent.Callable;

public class SettingsRunnable implements Callable<Object> {
    public final SettingsContext settings;
    public final Object flow;

    public SettingsRunnable(SettingsContext settings, Object flow) {
        this.settings = settings;
        this.flow = flow;
    }

    @Override
    public Object call() {
        return null;
    }
}
