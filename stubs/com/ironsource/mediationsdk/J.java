// Stand-in for the IronSource SDK's auction request: its state, start time and result listener.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class J {
    public b_2.a rZnThwbhzn_4;
    public Listener s6YcMnxnnQ;
    public long zZkHnHnB6YBrNnB;

    public void rZnThwbhzn(b_2.a state) {
        this.rZnThwbhzn_4 = state;
    }

    public interface Listener {
        void a(IronSourceError error, J request, long duration);
    }
}
