/*
 * Stateless and not instantiable; each call passes its arguments straight through, with handle
 * mapped to report on the target class.
 */
package app.diagnostics;

/** Crash shield: hands on to diagnostics.ErrorHandler. */
public final class ErrorHandler {
    private ErrorHandler() {
    }

    public static boolean isDisabled(Object owner) {
        return diagnostics.ErrorHandler.isDisabled(owner);
    }

    public static void handle(Throwable th, Object owner) {
        diagnostics.ErrorHandler.report(th, owner);
    }
}
