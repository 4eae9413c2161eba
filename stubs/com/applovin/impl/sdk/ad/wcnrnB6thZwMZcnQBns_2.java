// Stand-in for a merged callback holder of the bundled SDKs (not in this source): the shared instances its callers name; the callbacks do nothing.
package com.applovin.impl.sdk.ad;

import com.facebook.internal.FeatureManager;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import storage.EventStore;

public final class wcnrnB6thZwMZcnQBns_2 implements EventStore.Function, FeatureManager.rZnThwbhzn, Continuation<Object, Object> {
    public static final wcnrnB6thZwMZcnQBns_2 nMhEwjnzshvHctnx = new wcnrnB6thZwMZcnQBns_2();
    public static final wcnrnB6thZwMZcnQBns_2 kNnnYBxxTxZnvBrMjBs = new wcnrnB6thZwMZcnQBns_2();
    public static final wcnrnB6thZwMZcnQBns_2 BnETsvQZG = new wcnrnB6thZwMZcnQBns_2();

    @Override
    public Object apply(Object input) {
        return null;
    }

    @Override
    public void xxBTBnHvb(boolean enabled) {
    }

    @Override
    public Object then(Task<Object> task) {
        return null;
    }
}
