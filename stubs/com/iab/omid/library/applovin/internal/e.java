// Stand-in for the Open Measurement SDK (applovin copy): the tree walker's timings.
package com.iab.omid.library.applovin.internal;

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
