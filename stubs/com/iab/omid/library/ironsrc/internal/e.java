// Stand-in for the Open Measurement SDK's (IronSource build) ad view entry data: no ids.
package com.iab.omid.library.ironsrc.internal;

public class e {
    public String a() {
        return null;
    }

    public String b() {
        return null;
    }

    public String d() {
        return null;
    }
}
