// Stand-in for the Facebook SDK's request batch (not in this source).
package core;

import java.util.List;

public final class EventQueue {
    public final List<?> requests;

    public EventQueue(List<?> requests) {
        this.requests = requests;
    }
}
