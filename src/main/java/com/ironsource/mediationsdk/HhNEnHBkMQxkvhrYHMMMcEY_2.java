/*
 * A TimerTask that, when fired, moves the given J from state b_2.a.i to b_2.a.e and reports a
 * load-failed error with the elapsed time to its s6YcMnxnnQ listener.
 */
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.utils.ErrorBuilder;

import java.util.Date;
import java.util.TimerTask;

import app.strings.ReflectHelper;

public final class HhNEnHBkMQxkvhrYHMMMcEY_2 extends TimerTask {
    public J hxzjHMn = null;

    public HhNEnHBkMQxkvhrYHMMMcEY_2(J auctionRequest) {
        super();
        this.hxzjHMn = auctionRequest;
    }

    @Override
    public final void run() {
        // Cancelling first keeps a repeating schedule from firing this task again.
        cancel();
        if ((this.hxzjHMn.rZnThwbhzn_4 == b_2.a.i) && this.hxzjHMn.s6YcMnxnnQ != null) {
            this.hxzjHMn.rZnThwbhzn(b_2.a.e);
            // Milliseconds since zZkHnHnB6YBrNnB; for example, a start of 1000 and a now of 4000
            // give 3000.
            long auctionTime = new Date().getTime() - this.hxzjHMn.zZkHnHnB6YBrNnB;

            this.hxzjHMn.s6YcMnxnnQ.a(ErrorBuilder.buildLoadFailedError(ReflectHelper.decodeString("")), this.hxzjHMn, auctionTime);
        }
    }
}
