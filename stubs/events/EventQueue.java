// Stand-in for the SDK event queue whose listeners app.dispatch.DispatchRunnable tells after a delivery.
package events;

import java.util.ArrayList;

public class EventQueue {
    public final ArrayList<Listener> listeners = new ArrayList<>();

    public interface Listener {
        void onUpdate(EventQueue queue);
    }
}
