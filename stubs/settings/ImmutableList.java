// Stand-in for Firebase Crashlytics' shared executor holder (renamed).
package settings;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImmutableList {
    public static final ExecutorService DEFAULT_EXECUTOR = Executors.newSingleThreadExecutor();

    private ImmutableList() {
    }
}
