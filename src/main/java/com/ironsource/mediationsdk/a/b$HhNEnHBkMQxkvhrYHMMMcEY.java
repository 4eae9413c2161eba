/*
 * Implements com.ironsource.b.c for a policy b. Each callback's arguments are wrapped in a
 * b$HhNEnHBkMQxkvhrYHMMMcEY$rZnThwbhzn and handed to the policy's nMhEwjnzshvHctnx instead of
 * being handled inline. Because the method is synchronized, concurrent callbacks enqueue one at a
 * time.
 */
package com.ironsource.mediationsdk.a;

import java.util.ArrayList;

public final class b$HhNEnHBkMQxkvhrYHMMMcEY implements com.ironsource.b.c {
    public final b this$0;

    public b$HhNEnHBkMQxkvhrYHMMMcEY(b policy) {
        this.this$0 = policy;
    }

    @Override
    public final synchronized void a(ArrayList<c> instances, boolean refresh) {
        this.this$0.nMhEwjnzshvHctnx.rZnThwbhzn(new b$HhNEnHBkMQxkvhrYHMMMcEY$rZnThwbhzn(this, refresh, instances));
    }
}
