/*
 * Bundles several unrelated callbacks in one class, and each callback reads the two untyped fields
 * as the types it needs. An instance must therefore be built with arguments that match the
 * interface it is registered under, or the casts throw ClassCastException. The int tag matters
 * only in then. On consent-info success it reports INFO_UPDATED and asks UMP to load and show a
 * form if required, and a later dismissal reaches ConsentDismissListener.
 */
package consent.ump;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import shared.ExecutorHolder;
import app.constants.ConstantsListener;
import com.google.android.datatransport.runtime.TransportContext;
import app.database.DatabaseHelper;
import app.events.Event;
import app.events.Listener;
import app.loading.Loader;
import app.ml.MlModel;
import app.service.PendingTasks;
import app.service.PurchaseHelper;
import app.strings.ReflectHelper;
import app.tasks.TaskSlot;

import com.applovin.impl.adview.HhNEnHBkMQxkvhrYHMMMcEY_2;
import com.applovin.impl.sdk.ad.MZMHnMEr6rnBMxvxMMtx6N_2;
import com.applovin.impl.sdk.ad.wcnrnB6thZwMZcnQBns_2;
import com.telvatro.phoneclean.core.ump.UMPClient;
import com.facebook.appevents.ml.ModelManager;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import java.io.File;

public final class ConsentTask implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConstantsListener.FileCallback, SynchronizationGuard.CriticalSection, DatabaseHelper.Query, Listener.Callback, Continuation {
    public final int tag;
    public final Object first;
    public final Object second;

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
    public final void onConsentInfoUpdateSuccess() {
        UMPClient client = (UMPClient) this.first;
        Activity activity = (Activity) this.second;
        // INFO_UPDATED goes out with Boolean.FALSE before the form is requested, so the callback
        // receives it ahead of the FORM_DISMISSED or FORM_ERROR result, which carries TRUE.
        client.callback.onResult(UMPClient.Result.INFO_UPDATED, Boolean.FALSE, null);
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentDismissListener(client));
    }

    @Override // app.constants.ConstantsListener.FileCallback
    public final void onFileReady(File file) {
        ModelManager.rZnThwbhzn handler = (ModelManager.rZnThwbhzn) this.first;
        MlModel model = (MlModel) this.second;
        // Stores the model and file on the handler before running the handler's stored Runnable,
        // so that runnable can read both; when the runnable is null the values are simply left
        // stored.
        handler.bHNnsrMrYxwzcvhZkZ = model;
        handler.xxBTBnHvb = file;
        Runnable onDone = handler.wcnrnB6thZwMZcnQBns;
        if (onDone != null) {
            onDone.run();
        }
    }

    public ConsentTask(Object obj, Object obj2, int i) {
        this.tag = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // the tag selects which continuation this instance serves
        switch (this.tag) {
            case 5: {
                Context context = (Context) this.first;
                Intent intent = (Intent) this.second;
                String ignored = PurchaseHelper.TAG;
                // Tag 5 path: on Android O or later with a task result of 402, the work is redone
                // through PurchaseHelper.dispatch and chained on the shared executor; a result
                // such as 200 returns the original task as is. A null result makes the unboxing
                // throw.
                return PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402
                        ? PurchaseHelper.dispatch(context, intent)
                        .continueWith(ExecutorHolder.executor, wcnrnB6thZwMZcnQBns_2.BnETsvQZG) : task;
            }
            default: {
                PendingTasks pendingTasks = (PendingTasks) this.first;
                String key = (String) this.second;
                // The key is removed while holding the PendingTasks monitor, so the removal cannot
                // interleave with other blocks synchronized on that object; the task is returned
                // unchanged so later continuations see its original result.
                synchronized (pendingTasks) {
                    pendingTasks.map.remove(key);
                    return task;
                }
            }
        }
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        Loader loader = (Loader) this.first;
        TransportContext transportContext = (TransportContext) this.second;
        // Runs as the body of a SynchronizationGuard critical section and returns whatever the
        // loader's source loads for this context.
        return loader.source.load(transportContext);
    }

    @Override // app.database.DatabaseHelper.Query
    public final Object apply(Object second) {
        DatabaseHelper databaseHelper = (DatabaseHelper) this.first;
        TransportContext transportContext = (TransportContext) this.second;
        SQLiteDatabase db = (SQLiteDatabase) second;
        // With no id for the context the answer is FALSE and no query runs; otherwise the id, as
        // text, is the single bound argument and readResult converts the cursor into the Boolean.
        Long idFor = databaseHelper.findId(db, transportContext);
        return idFor == null ? Boolean.FALSE
                : (Boolean) DatabaseHelper.readResult(databaseHelper.getReadableDatabase()
                .rawQuery(ReflectHelper.decodeString(""),
                new String[]{idFor.toString()}), HhNEnHBkMQxkvhrYHMMMcEY_2.zHGxYcZGsjZz);
    }

    @Override // app.events.Listener.Callback
    public final void onEvent(Event event) {
        Listener.Callback first = (Listener.Callback) this.first;
        Listener.Callback second = (Listener.Callback) this.second;
        MZMHnMEr6rnBMxvxMMtx6N_2 taskDispatcher = TaskSlot.dispatcher;
        // Forwards the same event to first and then to second, in that order; if first throws,
        // second is not called.
        first.onEvent(event);
        second.onEvent(event);
    }
}
