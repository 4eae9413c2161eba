// Stand-in for the ad SDK's thread pools (types from the callers); hands on to the SDK's own ThreadPools.
package com.mbridge.msdk.foundation.same.f;

import android.os.Handler;

import com.mbridge.msdk.foundation.same.threads2.ThreadPools;

import java.util.concurrent.ThreadPoolExecutor;

public class a {
    public static ThreadPoolExecutor b() {
        return ThreadPools.getLargePool();
    }
    public static Handler c() {
        return ThreadPools.getMainHandler();
    }
}
