// Stand-in for the Pangle SDK's event record store (event queue interface): what the SQLite store implements.
package com.bytedance.sdk.component.event.queue;

import java.util.List;

public interface TaskStore {
    EventRecord findById(String id);

    List<EventRecord> getAll();

    void insert(EventRecord record);

    void delete(EventRecord record);

    void update(EventRecord record);
}
