// Stand-in for the SDK event source whose callbacks the queue delivery in app.dispatch.DispatchRunnable calls.
package events;

public final class EventSource {
    private EventSource() {
    }

    public interface Callback {
        void handle(Event event);
    }
}
