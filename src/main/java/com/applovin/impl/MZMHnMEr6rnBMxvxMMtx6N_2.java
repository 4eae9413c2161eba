/*
 * Packs an int selector and three untyped object slots into one callback object that several
 * interfaces share: a completion callback, a task continuation, an event-database function and
 * three listener interfaces. Each interface method casts the slots to the types it needs, so an
 * instance only works through the method that matches what it was built with; a wrong pairing
 * fails with ClassCastException. The completion path waits briefly on a helper thread and then
 * settles a TaskCompletionSource. The database path writes an event with its context, payload
 * chunks and metadata to SQLite, and the continuation path saves a messaging token and may
 * broadcast it. Only a(Object) reads the selector.
 */
package com.applovin.impl;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import appcore.AppInstance;
import broadcast.BroadcastProcessor;
import callbacks.CompletionCallback;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import app.dispatch.DispatchRunnable;
import eventdb.EventDatabase;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import shared.ExecutorHolder;
import shared.ResultValue;
import storage.ContentValuesHelper;
import app.strings.ReflectHelper;
import reporting.ReportSender;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class MZMHnMEr6rnBMxvxMMtx6N_2 implements ec.a, fi.a, hc.a,
        EventDatabase.DatabaseFunction, CompletionCallback,
        SuccessContinuation {

    /**
     * Selector read only by a(Object): 1 and 2 pick their own branches, and every other value, 0
     * included, takes the default branch.
     */
    public final int hxzjHMn;
    /**
     * The three slots hold objects whose types depend on the interface method used; each method
     * casts all three, in this order, to its own parameter types.
     */
    public final Object xMNYnN6nYxkzQnwxYxwn;
    public final Object QNQzNwxNv6wrYv6zw;
    public final Object kxnNrBtEwGkjkhx;

    public MZMHnMEr6rnBMxvxMMtx6N_2(final Object primary, final Object secondary,
                                    final Object tertiary, final int kind) {
        this.hxzjHMn = kind;
        this.xMNYnN6nYxkzQnwxYxwn = primary;
        this.QNQzNwxNv6wrYv6zw = secondary;
        this.kxnNrBtEwGkjkhx = tertiary;
    }

    @Override
    public final void onComplete(Exception exception) {
        final ReportSender self = (ReportSender) this.xMNYnN6nYxkzQnwxYxwn;
        final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.QNQzNwxNv6wrYv6zw;
        final ResultValue when = (ResultValue) this.kxnNrBtEwGkjkhx;
        // Fails with NullPointerException before any thread starts or the task is touched if the
        // first slot is null.
        Objects.requireNonNull(self);
        if (exception == null) {
            CountDownLatch countDownLatch = new CountDownLatch(1);
            new Thread(new DispatchRunnable(self, countDownLatch, 18)).start();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            ExecutorService scheduledExecutorService = ExecutorHolder.executor;
            // Waits up to two seconds for the latch, retrying after interrupts and
            // restoring the interrupt flag afterwards.
            boolean interrupted = false;
            try {
                long remainingNanos = timeUnit.toNanos(2L);
                long deadline = System.nanoTime() + remainingNanos;
                while (true) {
                    try {
                        // The boolean from await is ignored, so the task gets its result whether
                        // the latch opened or the two seconds ran out.
                        countDownLatch.await(remainingNanos, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException e) {
                        // The remaining time is recomputed from a fixed deadline, so retries never
                        // stretch the total past two seconds: an interrupt after 0.5 s leaves
                        // about 1.5 s, and once the deadline has passed the value is zero or
                        // negative and await returns at once.
                        remainingNanos = deadline - System.nanoTime();
                        interrupted = true;
                    }
                }
            } finally {
                if (interrupted) {
                    // The interrupt was swallowed so that waiting could continue; setting the flag
                    // again lets callers still see it.
                    Thread.currentThread().interrupt();
                }
            }
            // trySetResult and trySetException do not throw if the task is already complete; they
            // return false and leave it unchanged.
            taskCompletionSource.trySetResult(when);
            return;
        }
        taskCompletionSource.trySetException(exception);
    }

    @Override
    public final void a(lb lbVar, dc dcVar) {
        // Passes all three slots, cast to b0, j and z, together with both listener arguments to
        // one static b0 method.
        b0.sYMYNjZsjrNBYEcTsvs6((b0) this.xMNYnN6nYxkzQnwxYxwn, (com.applovin.impl.sdk.j) this.QNQzNwxNv6wrYv6zw,
                (z) this.kxnNrBtEwGkjkhx,
                lbVar,
                dcVar);
    }

    @Override
    public final void a(Object obj) {
        // Case 1 passes obj as a String to MediationServiceImpl, case 2 passes it as an s0 with
        // the po and to slots, and any other selector passes it as an s0 with the f9 and q5 slots.
        switch (hxzjHMn) {
            case 1:
                MediationServiceImpl.wcnrnB6thZwMZcnQBns((MediationServiceImpl) this.xMNYnN6nYxkzQnwxYxwn,
                        (ge) this.QNQzNwxNv6wrYv6zw,
                        (com.applovin.impl.mediation.ads.a.a_2) this.kxnNrBtEwGkjkhx, (String) obj);
                return;
            case 2:
                r0.cwkchcYMwnjGnZwBnn6n((s0.a) this.xMNYnN6nYxkzQnwxYxwn, (po) this.QNQzNwxNv6wrYv6zw,
                        (to) this.kxnNrBtEwGkjkhx, (s0) obj);
                return;
            default:
                r0.xMNYnN6nYxkzQnwxYxwn((s0.a) this.xMNYnN6nYxkzQnwxYxwn, (f9) this.QNQzNwxNv6wrYv6zw,
                        (q5) this.kxnNrBtEwGkjkhx, (s0) obj);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        final EventDatabase self = (EventDatabase) this.xMNYnN6nYxkzQnwxYxwn;
        final EventInternal event = (EventInternal) this.QNQzNwxNv6wrYv6zw;
        final TransportContext context = (TransportContext) this.kxnNrBtEwGkjkhx;
        final SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        final String str = EventDatabase.TAG;
        // Both counts are queried through self.getDatabase() rather than the database passed in,
        // and their product is compared with the configured maximum storage size.
        long simpleQueryForLong =
                self.getDatabase().compileStatement(ReflectHelper.decodeString("")).simpleQueryForLong();
        long storageSize =
                self.getDatabase().compileStatement(ReflectHelper.decodeString("")).simpleQueryForLong()
                        * simpleQueryForLong;
        long maxStorageSize = self.config.getMaxStorageSize();
        Long result;
        // At or over the limit, nothing is written: one dropped event is recorded under CACHE_FULL
        // for the event's transport name.
        if (storageSize >= maxStorageSize) {
            self.recordDroppedEvent(1L, LogEventDropped.Reason.CACHE_FULL,
                    event.getTransportName());
            result = -1L;
        } else {
            // An existing context row is reused; otherwise a new one is inserted with the backend
            // name, the priority as an int, a zero, and the extras in Base64 (flag 0 is
            // Base64.DEFAULT) only when extras are non-null.
            Long contextId = self.findContextId(sQLiteDatabase, context);
            long j;
            if (contextId != null) {
                j = contextId;
            } else {
                ContentValues contentValues = new ContentValues();
                contentValues.put(ReflectHelper.decodeString(""), context.getBackendName());
                contentValues.put(ReflectHelper.decodeString(""),
                        Integer.valueOf(PriorityMapping.toInt(context.getPriority())));
                contentValues.put(ReflectHelper.decodeString(""), Integer.valueOf(0));
                if (context.getExtras() != null) {
                    contentValues.put(ReflectHelper.decodeString(""),
                            Base64.encodeToString(context.getExtras(), 0));
                }
                j = sQLiteDatabase.insert(ReflectHelper.decodeString(""), null, contentValues);
            }
            int maxBlobSize = self.config.getMaxBlobSize();
            byte[] bArr = event.getEncodedPayload().getBytes();
            // A payload that fits within maxBlobSize is stored inline in the event row; a larger
            // one leaves an empty array there, the flag is stored as false, and the bytes go to
            // chunk rows.
            boolean z2 = bArr.length <= maxBlobSize;
            ContentValues contentValues2 = new ContentValues();
            // The context id j is passed to ContentValuesHelper.putLongReturningKey with the row
            // being built, and the key it returns holds the transport name.
            contentValues2.put(ContentValuesHelper.putLongReturningKey(j, contentValues2,
                    ReflectHelper.decodeString(""), ""), event.getTransportName());
            contentValues2.put(ReflectHelper.decodeString(""), Long.valueOf(event.getEventMillis()));
            contentValues2.put(ReflectHelper.decodeString(""),
                    Long.valueOf(event.getUptimeMillis()));
            contentValues2.put(ReflectHelper.decodeString(""),
                    event.getEncodedPayload().getEncoding().getName());
            contentValues2.put(ReflectHelper.decodeString(""), event.getCode());
            contentValues2.put(ReflectHelper.decodeString(""), Integer.valueOf(0));
            contentValues2.put(ReflectHelper.decodeString(""), Boolean.valueOf(z2));
            contentValues2.put(ReflectHelper.decodeString(""), z2 ? bArr : new byte[0]);
            long insert = sQLiteDatabase.insert(ReflectHelper.decodeString(""), null, contentValues2);
            if (!z2) {
                // Oversized payloads are stored as numbered chunks of at most maxBlobSize bytes.
                int ceil = (int) Math.ceil((double) bArr.length / maxBlobSize);
                for (int i2 = 1; i2 <= ceil; i2++) {
                    byte[] copyOfRange = Arrays.copyOfRange(bArr, (i2 - 1) * maxBlobSize,
                            Math.min(i2 * maxBlobSize, bArr.length));
                    ContentValues contentValues3 = new ContentValues();
                    // Each chunk row is linked to the event through the new event row id and
                    // carries its 1-based chunk number.
                    contentValues3.put(ContentValuesHelper.putLongReturningKey(insert, contentValues3,
                            ReflectHelper.decodeString(""), ""), Integer.valueOf(i2));
                    contentValues3.put(ReflectHelper.decodeString(""), copyOfRange);
                    sQLiteDatabase.insert(ReflectHelper.decodeString(""), null, contentValues3);
                }
            }
            // One row per metadata entry, each linked to the event row id; empty metadata adds no
            // rows.
            for (Map.Entry entry : Collections.unmodifiableMap(event.getMetadata()).entrySet()) {
                ContentValues contentValues4 = new ContentValues();
                contentValues4.put(ContentValuesHelper.putLongReturningKey(insert, contentValues4,
                        ReflectHelper.decodeString(""), ""), (String) entry.getKey());
                contentValues4.put(ReflectHelper.decodeString(""), (String) entry.getValue());
                sQLiteDatabase.insert(ReflectHelper.decodeString(""), null, contentValues4);
            }
            result = insert;
        }
        return result;
    }

    @Override
    public final Task then(Object obj) {
        final FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.xMNYnN6nYxkzQnwxYxwn;
        String str = (String) this.QNQzNwxNv6wrYv6zw;
        com.google.firebase.messaging.rZnThwbhzn.rZnThwbhzn_2 previous =
                (com.google.firebase.messaging.rZnThwbhzn.rZnThwbhzn_2) this.kxnNrBtEwGkjkhx;
        String str2 = (String) obj;
        com.google.firebase.messaging.rZnThwbhzn store =
                FirebaseMessaging.HhNEnHBkMQxkvhrYHMMMcEY(firebaseMessaging.rnYMwrGh);
        String keyPart = firebaseMessaging.rnYMwrGh();
        String version = firebaseMessaging.QtznbGn6NEvnBYr.getVersion();
        // Holding the store's monitor keeps this write from overlapping other code that
        // synchronizes on the same store.
        synchronized (store) {
            String encoded = com.google.firebase.messaging.rZnThwbhzn.rZnThwbhzn_2.rZnThwbhzn(str2, version,
                    System.currentTimeMillis());
            // When encoding yields null, nothing is saved, but the comparison, the broadcast and
            // the returned result still go ahead.
            if (encoded != null) {
                SharedPreferences.Editor edit = store.rZnThwbhzn_4.edit();
                edit.putString(store.rZnThwbhzn(keyPart, str), encoded);
                // commit writes synchronously and blocks until the preferences are saved, unlike
                // apply.
                edit.commit();
            }
        }
        // A broadcast is considered only when there was no previous entry or its token differs
        // from the new one, and it is sent only when the app's name matches the expected name.
        if (previous == null || !str2.equals(previous.rZnThwbhzn)) {
            String expectedName = ReflectHelper.decodeString("");
            AppInstance app = firebaseMessaging.rZnThwbhzn_4;
            app.checkState();
            if (expectedName.equals(app.name)) {
                // Level 3 is Log.DEBUG.
                if (Log.isLoggable(FirebaseMessaging.QNQzNwxNv6wrYv6zw, 3)) {
                    ReflectHelper.decodeString("");
                    firebaseMessaging.rZnThwbhzn_4.checkState();
                }
                Intent intent = new Intent(ReflectHelper.decodeString(""));
                intent.putExtra(ReflectHelper.decodeString(""), str2);
                // The new token is put into the intent as an extra and handed to a
                // BroadcastProcessor built from the same rnYMwrGh field used to look up the store.
                new BroadcastProcessor(firebaseMessaging.rnYMwrGh).process(intent);
            }
        }
        // Completes with the new token whether or not it was saved or broadcast.
        return Tasks.forResult(str2);
    }
}
