/*
 * Logs node lifecycle events into context.logs, keyed by the node's simple class name plus a
 * decoded suffix: empty text on start and end, the throwable's toString() on failures. It also
 * manages the PackageCollection entry stored on the chain task. On a start failure that entry is
 * dropped. On end it is read, removed and grouped by access key into a new map before the log
 * write. Log writes swallow any Throwable, but the PackageCollection handling is not guarded.
 */
package com.bykv.vk.openvk.preload.geckox.listener;

import com.bykv.vk.openvk.preload.chain.Chain;
import com.bykv.vk.openvk.preload.chain.ChainNode;
import com.bykv.vk.openvk.preload.chain.listener.ChainListener;
import com.bykv.vk.openvk.preload.geckox.UpdateContext;
import com.bykv.vk.openvk.preload.geckox.callback.UpdateCallback;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;
import com.bykv.vk.openvk.preload.geckox.update.PackageCollection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.strings.ReflectHelper;

public final class GroupLogListener extends ChainListener {

    public final UpdateCallback callback;
    public final UpdateContext context;

    public GroupLogListener(UpdateCallback callback, UpdateContext context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public <T> void onStart(Chain<T> task, ChainNode node) {
        super.onStart(task, node);
        try {
            context.logs.put(node.getClass().getSimpleName() + ReflectHelper.decodeString(""), "");
        } catch (Throwable t) {
            //ignore
        }
    }

    @Override
    public <T> void onStartFailed(Chain<T> task, ChainNode node, Throwable e) {
        super.onStartFailed(task, node, e);
        // Drops the collection once the node fails to start, so the entry does not stay on the
        // task; this call is outside the try, so its errors propagate.
        task.remove(PackageCollection.class);
        try {
            context.logs.put(node.getClass().getSimpleName() + ReflectHelper.decodeString(""), e.toString());
        } catch (Throwable t) {
            //ignore
        }
    }

    @Override
    public <T> void onEnd(Chain<T> task, ChainNode node) {
        super.onEnd(task, node);
        // The list must be non-null, because the for-each below throws a NullPointerException on
        // null, and that happens before the log entry is written.
        List<UpdatePackage> packages = task.get(PackageCollection.class);
        // The entry is removed straight after it is read, so it is taken off the task whenever
        // onEnd runs, whatever the grouping below does.
        task.remove(PackageCollection.class);
        // Example: packages p1(key "a"), p2("b"), p3("a") give {"a": [p1, p3], "b": [p2]}; order
        // inside each list follows iteration order, and HashMap accepts a null access key.
        Map<String, List<UpdatePackage>> newUpdates = new HashMap<String, List<UpdatePackage>>();
        for (UpdatePackage up : packages) {
            String accessKey = up.getAccessKey();
            List<UpdatePackage> ups = newUpdates.get(accessKey);
            // A list is created only the first time a key is seen; the put after add stores the
            // same list reference again, which changes nothing.
            if (ups == null) ups = new ArrayList<UpdatePackage>();
            ups.add(up);
            newUpdates.put(accessKey, ups);
        }
        try {
            context.logs.put(node.getClass().getSimpleName() + ReflectHelper.decodeString(""), "");
        } catch (Throwable t) {
            //ignore
        }
    }

    @Override
    public <T> void onEndFailed(Chain<T> task, ChainNode node, Throwable e) {
        super.onEndFailed(task, node, e);
        try {
            context.logs.put(node.getClass().getSimpleName() + ReflectHelper.decodeString(""), e.toString());
        } catch (Throwable t) {
            //ignore
        }
    }
}
