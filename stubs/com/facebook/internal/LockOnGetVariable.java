// Stand-in for the Facebook SDK's value computed once behind a latch (not in this source).
package com.facebook.internal;

import java.util.concurrent.CountDownLatch;

public final class LockOnGetVariable {
    public Object value;
    public CountDownLatch initLatch = new CountDownLatch(1);
}
