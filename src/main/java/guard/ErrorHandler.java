/*
 * Static guard calls: shouldSkip asks the diagnostics handler whether the owner is disabled, and
 * report passes on the throwable and owner.
 */
package guard;

/** Crash shield: hands on to diagnostics.ErrorHandler. */
public final class ErrorHandler {
    private ErrorHandler() {
    }

    public static boolean shouldSkip(Object owner) {
        return diagnostics.ErrorHandler.isDisabled(owner);
    }

    public static void report(Throwable th, Object owner) {
        diagnostics.ErrorHandler.report(th, owner);
    }
}
