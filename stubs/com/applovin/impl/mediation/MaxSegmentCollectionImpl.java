// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxSegmentCollection;

public class MaxSegmentCollectionImpl {
    public static class BuilderImpl implements MaxSegmentCollection.Builder {
    }
}
