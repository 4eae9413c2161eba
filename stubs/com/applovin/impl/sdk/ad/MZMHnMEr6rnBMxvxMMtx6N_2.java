// Stand-in for Firebase Remote Config's task steps that the app chains: each hands the value on.
package com.applovin.impl.sdk.ad;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

import cache.CacheHolder;

public final class MZMHnMEr6rnBMxvxMMtx6N_2 {
    public static final SuccessContinuation<CacheHolder, Object> HGTGhMsnGrjxMt = value -> Tasks.forResult(value);
    public static final SuccessContinuation<Object, Object> wGv6BrQjzhHzT6GxnhBT = value -> Tasks.forResult(value);

    private MZMHnMEr6rnBMxvxMMtx6N_2() {
    }
}
