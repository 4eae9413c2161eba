// Stand-in for the crash SDK's logger as its settings request calls it: logs nothing.
package scopes;

public final class NetworkGate {
    public static final NetworkGate INSTANCE = new NetworkGate();

    public boolean acquire(int level) {
        return false;
    }
}
