package diagnostics;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Crash shield: a class whose guarded code threw is reported once and its guarded code is skipped afterwards. */
public final class ErrorHandler {
    private static final Set<Object> DISABLED = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private ErrorHandler() {
    }

    public static boolean isDisabled(Object owner) {
        return DISABLED.contains(owner);
    }

    public static void report(Throwable th, Object owner) {
        if (owner == null) return;
        DISABLED.add(owner);
        Log.w("ErrorHandler", String.valueOf(owner), th);
    }
}
