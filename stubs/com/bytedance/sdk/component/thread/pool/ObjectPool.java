// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.thread.pool;

public class ObjectPool<T> {
    public static ObjectPool<HandlerExecutor> create(int p0) {
        return null;
    }

    public HandlerExecutor acquire() {
        return null;
    }

    public boolean release(HandlerExecutor p0) {
        return false;
    }
}
