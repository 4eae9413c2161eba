// Stand-in for the Pangle SDK's object pool: keeps nothing, so every acquire makes a new object.
package com.bytedance.sdk.component.thread.pool;

public class ObjectPool<T> {
    public static <T> ObjectPool<T> create(int size) {
        return new ObjectPool<>();
    }

    public T acquire() {
        return null;
    }

    public boolean release(T item) {
        return false;
    }
}
