// Stand-in for the Facebook SDK's instrument state (not in this source).
package diagnostics;

public final class DiagnosticsState {
    public static boolean started;
}
