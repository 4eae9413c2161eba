// Stand-in for Firebase Remote Config's fetch step: there is no server, so the fetch fails.
package com.applovin.impl;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import cache.CacheHolder;
import provider.RemoteSettingsProvider;

public final class GMQMQxMGnEMjYtvBrT_2 implements Continuation<CacheHolder, Task<Object>> {
    public GMQMQxMGnEMjYtvBrT_2(RemoteSettingsProvider remote, long minimumFetchInterval) {
    }

    @Override
    public Task<Object> then(Task<CacheHolder> task) {
        return Tasks.forException(new java.io.IOException("no remote config server"));
    }
}
