// Stand-in for Firebase Crashlytics' settings controller: the executor its settings are loaded on.
package settings;

import java.util.concurrent.Executor;

public class SettingsContext {
    public Executor executor;
}
