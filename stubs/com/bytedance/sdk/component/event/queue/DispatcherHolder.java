// Stand-in for the Pangle SDK's event dispatcher holder: hands out the SDK's own event dispatcher over its SQLite store.
package com.bytedance.sdk.component.event.queue;

import com.bytedance.sdk.component.event.core.AppContextHolder;

public class DispatcherHolder {
    private static TaskDispatcher dispatcher;

    public static synchronized TaskDispatcher getDispatcher() {
        if (dispatcher == null) {
            dispatcher = new EventDispatcher(null, new SqliteTaskStore(AppContextHolder.getManager().getAppContext()));
        }
        return dispatcher;
    }
}
