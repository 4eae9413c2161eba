// Stand-in for the crash-reporting SDK's task helpers (renamed copy): their default executor.
package settings;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImmutableList {
    public static final ExecutorService DEFAULT_EXECUTOR = Executors.newSingleThreadExecutor();
}
