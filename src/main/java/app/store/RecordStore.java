/*
 * Declares asynchronous record persistence in Kotlin coroutine style: each method takes a
 * Continuation and returns Object, holding either the result or a suspension marker.
 */
package app.store;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RecordStore {
 public abstract Object insertAll(List<EntryRecord> records, Continuation<? super Unit> continuation);

 public abstract Object getAll(Continuation<? super List<EntryRecord>> continuation);

 public abstract Object insert(EntryRecord record, Continuation<? super Unit> continuation);

 public abstract Object delete(List<EntryRecord> records, Continuation<? super Unit> continuation);
}
