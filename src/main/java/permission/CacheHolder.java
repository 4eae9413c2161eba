/*
 * One object serves several callback interfaces, and the meaning of its two stored objects depends
 * on which method is called. For batch loading they are an event store and an event context. For
 * recording drops they are an uploader and a drop-count map. For the setup check they are app
 * settings and an application id. For a permission result they are a callback and an activity.
 * Each method casts target and arg to the types it expects, so a holder built for one role fails
 * with a cast error if it is called through another.
 */
package permission;

import app.strings.ReflectHelper;
import app.task2.BaseActivity;

import tracking.FontLoader;
import tracking.SetupChecker;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import cleaner.ProcessCleaner;

import com.applovin.impl.mediation.wcnrnB6thZwMZcnQBns_2;
import com.telvatro.phoneclean.ui.app.permission.PermissionChecker;
import com.facebook.internal.kNnnYBxxTxZnvBrMjBs_2;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import kotlin.jvm.functions.Function1;

import guard.CrashGuard;

import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import transport.Event;
import transport.EventContext;

import upload.Uploader;

import validation.Validator;

import eventstore.EventStore;
import eventstore.SimpleStoredEvent;
import eventstore.StoredEvent;

import sdk.SdkConfig;
import sdk.AppContext;

public final class CacheHolder implements ActivityResultCallback, FontLoader.Callback, kNnnYBxxTxZnvBrMjBs_2.rZnThwbhzn, ProcessCleaner.Task, EventStore.Function {
    public final Object target, arg;

    public CacheHolder(Object target, Object arg) {
        this.target = target;
        this.arg = arg;
    }

    /**
     * Runs with an open database and returns at most the configured max batch size of events.
     * Events of the context's own priority come first, then other priorities fill the remaining
     * room. Each event then has its stored metadata attached.
     */
    @Override
    public Object apply(Object input) {
        EventStore cacheManager = (EventStore) target;
        EventContext eventContext = (EventContext) arg;
        SQLiteDatabase db = (SQLiteDatabase) input;

// Load events of the given context first, then fill the rest of the batch with the other priorities.
        List<StoredEvent> events = cacheManager.loadEvents(db, eventContext, cacheManager.config.getMaxBatchSize());
        Priority[] prioritiesToLoad = Priority.values();
        for (Priority currentPriority : prioritiesToLoad) {
            // The context's own priority was already loaded above, so skipping it here avoids
            // loading the same events twice.
            if (currentPriority == eventContext.getPriority()) {
                continue;
            }

            // With a max batch of 10 and 7 events already loaded, the next priority is asked for
            // at most 3. Once the batch is full the loop stops, so priorities later in
            // Priority.values() may contribute nothing.
            int toFetchMoreEventCount = cacheManager.config.getMaxBatchSize() - events.size();
            if (toFetchMoreEventCount <= 0) {
                break;
            }

            events.addAll(cacheManager.loadEvents(db, eventContext.withPriority(currentPriority), toFetchMoreEventCount));
        }

        Map<Long, Set<EventStore.Metadata>> eventIdsToMetadata = new HashMap<>();

        // The selection is the event ids, comma separated, after a prefix and closed by a
        // parenthesis. For example, ids 3 and 8 give "3,8" followed by ")". With no events,
        // nothing is appended between the prefix and the parenthesis.
        StringBuilder queryBuilder = new StringBuilder(ReflectHelper.decodeString(""));
        for (int i = 0; i < events.size(); i++) {
            queryBuilder.append(events.get(i).getId());

            if (i < events.size() - 1) {
                queryBuilder.append(',');
            }
        }

        queryBuilder.append(')');

        Cursor metadataCursor =
                db.query(
                        ReflectHelper.decodeString(""),
                        new String[]{
                                ReflectHelper.decodeString(""),
                                ReflectHelper.decodeString(""),
                                ReflectHelper.decodeString("")
                        },
                        queryBuilder.toString(),
                        null,
                        null,
                        null,
                        null);
        // Fills eventIdsToMetadata from the cursor rows.
        EventStore.withCursor(metadataCursor, new wcnrnB6thZwMZcnQBns_2(eventIdsToMetadata, 5));

        // Add metadata to events
        for (ListIterator<StoredEvent> iterator = events.listIterator();
             iterator.hasNext(); ) {
            StoredEvent event = iterator.next();

            // Events with no metadata rows are kept exactly as loaded.
            if (!eventIdsToMetadata.containsKey(event.getId())) {
                continue;
            }

            Event.Builder eventBuilder = event.getEvent().toBuilder();
            for (EventStore.Metadata metadata :
                    eventIdsToMetadata.get(event.getId())) {
                eventBuilder.addMetadata(metadata.key, metadata.value);
            }
            // Events are rebuilt rather than edited, and iterator.set replaces each one in place,
            // so batch order, ids and contexts stay unchanged.
            iterator.set(new SimpleStoredEvent(event.getId(), event.getContext(), eventBuilder.build()));
        }

        return events;
    }

    /**
     * Records each map entry's count as dropped events under its key, always with the same reason.
     * Returns null because the task produces no value.
     */
    @Override
    public Object execute() {
        Uploader collector = (Uploader) target;
        Map<String, Integer> proxyMap = (Map<String, Integer>) arg;
        for (Map.Entry<String, Integer> entry : proxyMap.entrySet()) {
            collector.metricsStore.recordDropped(
                    entry.getValue(),
                    LogEventDropped.Reason.zZkHnHnB6YBrNnB,
                    entry.getKey());
        }
        return null;
    }

    /**
     * Runs the setup check for applicationId only when the settings object is non-null with its
     * flag set and the SDK setup flag reads true. Null settings mean no check. Any throwable is
     * handed to CrashGuard under SetupChecker.
     */
    public void rZnThwbhzn() {
        com.facebook.internal.QNQzNwxNv6wrYv6zw_2 appSettings = (com.facebook.internal.QNQzNwxNv6wrYv6zw_2) target;
        String applicationId = (String) arg;

        SetupChecker setupChecker = SetupChecker.INSTANCE;
        if (!CrashGuard.isDisabled(SetupChecker.class)) {
            try {
                // The argument is validated before any flag is read, so a failing applicationId
                // goes to the outer handler and no check runs.
                Validator.checkArgument(applicationId, ReflectHelper.decodeString(""));
                boolean setupEnabled = false;
                boolean settingsEnabled = appSettings != null && appSettings.wcnrnB6thZwMZcnQBns;
                AppContext appContext = AppContext.INSTANCE;
                SdkConfig sdkConfig = SdkConfig.INSTANCE;
                // Reading the flag is guarded on its own. A failure there goes to CrashGuard under
                // SdkConfig and leaves setupEnabled false, which skips the check.
                if (!CrashGuard.isDisabled(SdkConfig.class)) {
                    try {
                        sdkConfig.ensureInitialized();
                        setupEnabled = SdkConfig.setupFlag.getValue();
                    } catch (Throwable e) {
                        CrashGuard.handle(e, SdkConfig.class);
                    }
                }
                if (settingsEnabled && setupEnabled) {
                    SetupChecker.INSTANCE.check(applicationId);
                }
            } catch (Throwable e) {
                CrashGuard.handle(e, SetupChecker.class);
            }
        }
    }

    /**
     * The activity result is never read. Storage permission is checked again on the activity, and
     * that boolean is passed to the callback.
     */
    @Override
    public void onActivityResult(Object activityResult) {
        Function1 callback = (Function1) target;
        BaseActivity activity = (BaseActivity) arg;
        ActivityResult actResult = (ActivityResult) activityResult;
        callback.invoke(PermissionChecker.Companion.hasStoragePermission(activity));
    }
}
