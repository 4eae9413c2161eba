/*
 * Work item that handles one batch callback for a policy b. With the refresh flag set, it
 * recomputes bHNnsrMrYxwzcvhZkZ; otherwise it logs an error and passes the instances to xxBTBnHvb.
 * b$HhNEnHBkMQxkvhrYHMMMcEY.a builds it and hands it off.
 */
package com.ironsource.mediationsdk.a;

import com.ironsource.mediationsdk.logger.IronLog;

import java.util.ArrayList;

import app.strings.ReflectHelper;

public final class b$HhNEnHBkMQxkvhrYHMMMcEY$rZnThwbhzn implements Runnable {
    public b$HhNEnHBkMQxkvhrYHMMMcEY QNQzNwxNv6wrYv6zw;
    public boolean val$hxzjHMn;
    public ArrayList val$xMNYnN6nYxkzQnwxYxwn;

    public b$HhNEnHBkMQxkvhrYHMMMcEY$rZnThwbhzn(b$HhNEnHBkMQxkvhrYHMMMcEY callback, boolean refresh, ArrayList instances) {
        super();
        this.QNQzNwxNv6wrYv6zw = callback;
        this.val$hxzjHMn = refresh;
        this.val$xMNYnN6nYxkzQnwxYxwn = instances;
    }

    @Override
    public final void run() {
        if (this.val$hxzjHMn) {
            b errorPolicy = this.QNQzNwxNv6wrYv6zw.this$0;
            ArrayList<c> managedInstances = errorPolicy.rnYMwrGh.a(errorPolicy.YTHnt6NsGrtTnTxt);
            final int wrappedInstances = managedInstances.size();
            // Sum of the list that rnYMwrGh fetches for YTHnt6NsGrtTnTxt and the size of the
            // xxBTBnHvb collection; for example, 4 fetched plus 2 held gives 6.
            this.QNQzNwxNv6wrYv6zw.this$0.bHNnsrMrYxwzcvhZkZ = wrappedInstances + this.QNQzNwxNv6wrYv6zw.this$0.xxBTBnHvb.size();
        } else {
            IronLog.INTERNAL.error(ReflectHelper.decodeString(""));

            // In g this override is empty, so for that policy the instances are dropped here.
            this.QNQzNwxNv6wrYv6zw.this$0.xxBTBnHvb(this.val$xMNYnN6nYxkzQnwxYxwn);
        }
    }
}
