// Stand-in for the Facebook SDK's remote error reporter (not in this source).
package reporting;

public final class RemoteReporter {
    public static final RemoteReporter INSTANCE = new RemoteReporter();
    public static final String PATH = "/reports";
    public static final String TAG = "RemoteReporter";
}
