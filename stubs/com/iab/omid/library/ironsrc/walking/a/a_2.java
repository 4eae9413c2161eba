// Stand-in for the Open Measurement SDK's (IronSource build) tree-walker entry: an ad view's data and session ids.
package com.iab.omid.library.ironsrc.walking.a;

import com.iab.omid.library.ironsrc.internal.e;

import java.util.Collection;
import java.util.Collections;

public class a_2 {
    public e a() {
        return new e();
    }

    public Collection<String> b() {
        return Collections.emptyList();
    }
}
