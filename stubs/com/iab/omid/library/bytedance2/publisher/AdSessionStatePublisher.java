// Stand-in for the Open Measurement (OMID) library's ad-session state publisher (Pangle's build of it): no events registered.
package com.iab.omid.library.bytedance2.publisher;

public class AdSessionStatePublisher {
    public Object c() {
        return null;
    }

    public Object d() {
        return null;
    }
}
