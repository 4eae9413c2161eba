// Stand-in for the Open Measurement SDK (vungle copy): the tree walker's timings.
package com.iab.omid.library.vungle.internal;

public class e {
    public long timestamp;
    public long startTime;
    public long duration;

    public long a() {
        return timestamp;
    }

    public long b() {
        return startTime;
    }

    public long d() {
        return duration;
    }
}
