/*
 * Static front to diagnostics.ErrorHandler. isDisabled, isSuppressed and isCrashing all ask
 * whether the owner has been disabled, while handle, handleError and handleThrowable all report
 * the throwable and disable the owner. INSTANCE gives callers a single object when they need one.
 */
package errors;

/** Crash shield: hands on to diagnostics.ErrorHandler. */
public final class ErrorHandler {
    public static final ErrorHandler INSTANCE = new ErrorHandler();
    public static boolean enabled;

    private ErrorHandler() {
    }

    public static boolean isDisabled(Object owner) {
        return diagnostics.ErrorHandler.isDisabled(owner);
    }

    public static boolean isSuppressed(Object owner) {
        return diagnostics.ErrorHandler.isDisabled(owner);
    }

    public static boolean isCrashing(Object owner) {
        return diagnostics.ErrorHandler.isDisabled(owner);
    }

    public static void handle(Throwable th, Object owner) {
        diagnostics.ErrorHandler.report(th, owner);
    }

    public static void handleError(Throwable th, Object owner) {
        diagnostics.ErrorHandler.report(th, owner);
    }

    public static void handleThrowable(Throwable th, Object owner) {
        diagnostics.ErrorHandler.report(th, owner);
    }
}
