/*
 * Static calls that pass the same owner object straight to diagnostics.ErrorHandler.
 */
package safety;

/** Crash shield: hands on to diagnostics.ErrorHandler. */
public final class ErrorHandler {
    private ErrorHandler() {
    }

    public static boolean isCrashing(Object owner) {
        // True when diagnostics.ErrorHandler reports the given owner as disabled.
        return diagnostics.ErrorHandler.isDisabled(owner);
    }

    public static void handleThrowable(Throwable th, Object owner) {
        diagnostics.ErrorHandler.report(th, owner);
    }
}
