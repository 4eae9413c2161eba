// Stand-in for the AppLovin SDK's public API (not in this source): the segment collection.
package com.applovin.mediation;

public interface MaxSegmentCollection {
    interface Builder {
    }
}
