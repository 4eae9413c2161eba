// Stand-in for the obfuscated ad session of Pangle's build of the Open Measurement (OMID) library: never started.
package com.iab.omid.library.bytedance2.adsession;

import com.iab.omid.library.bytedance2.publisher.AdSessionStatePublisher;

public class a {
    public boolean g() {
        return false;
    }

    public boolean h() {
        return false;
    }

    public boolean i() {
        return false;
    }

    public boolean j() {
        return false;
    }

    public AdSessionStatePublisher getAdSessionStatePublisher() {
        return new AdSessionStatePublisher();
    }
}
