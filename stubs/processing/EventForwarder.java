// Stand-in for the Facebook SDK's on-device processing manager (not in this source).
package processing;

public final class EventForwarder {
    public static final EventForwarder INSTANCE = new EventForwarder();

    private EventForwarder() {
    }
}
