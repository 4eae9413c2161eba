package app.store;

import java.util.List;

import app.core.Unit;
import app.coroutines.Continuation2;

public interface RecordStore {
 public abstract Object insertAll(List<EntryRecord> records, Continuation2<? super Unit> continuation);

 public abstract Object getAll(Continuation2<? super List<EntryRecord>> continuation);

 public abstract Object insert(EntryRecord record, Continuation2<? super Unit> continuation);
}
