// Stand-in for the obfuscated tree-walker session state of Pangle's build of the Open Measurement (OMID) library (its session and view states).
package com.iab.omid.library.bytedance2.walking.a;

import com.iab.omid.library.bytedance2.internal.e;
import java.util.Collections;
import java.util.List;

public class a_2 {
    public e a() {
        return null;
    }

    public List<String> b() {
        return Collections.emptyList();
    }
}
