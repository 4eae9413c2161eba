// Stand-in for a Firebase component event listener (not in this source).
package app.events;

public final class Listener {

    public interface Callback {
        void onEvent(Event event);
    }
}
