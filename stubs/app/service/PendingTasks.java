// Stand-in for Firebase Messaging's request deduplicator (not in this source): the tasks in flight by key.
package app.service;

import java.util.HashMap;
import java.util.Map;

public final class PendingTasks {
    public final Map<String, Object> map = new HashMap<>();
}
