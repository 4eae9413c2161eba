// Stand-in for the SDK event queue whose cursor app.tasks.DispatchTask advances.
package app.sdk;

public final class EventQueue {
    private EventQueue() {
    }

    public interface Listener {
    }

    public interface Cursor extends Listener {
        void advance();
    }
}
