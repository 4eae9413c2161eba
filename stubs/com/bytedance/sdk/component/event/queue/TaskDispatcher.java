// Stand-in for the Pangle SDK's event dispatcher (event queue interface): what the event dispatcher implements.
package com.bytedance.sdk.component.event.queue;

import java.util.List;
import java.util.Map;

public interface TaskDispatcher {
    Runnable createTask(EventRecord record, String tag, Map<String, String> params);

    void enqueue(String tag, List<String> urls, boolean replaceMacros, Map<String, String> params, int priority, String category);

    void dispatchStored(String tag, boolean finished);
}
