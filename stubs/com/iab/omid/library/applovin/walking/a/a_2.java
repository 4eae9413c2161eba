// Stand-in for the Open Measurement SDK (applovin copy): the tree walker's state: timings and obstructed views.
package com.iab.omid.library.applovin.walking.a;

import com.iab.omid.library.applovin.internal.e;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private final e times = new e();
    private final List<String> obstructedViews = new ArrayList<>();

    public e a() {
        return times;
    }

    public List<String> b() {
        return obstructedViews;
    }
}
