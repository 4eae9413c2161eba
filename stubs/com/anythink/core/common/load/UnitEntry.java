// Stand-in for the ad SDK's load strategy unit entry.
package com.anythink.core.common.load;

import com.anythink.core.common.cache2.AdCandidate;

public class UnitEntry {
    public AdCandidate getUnit() {
        return null;
    }

    public Boolean isFilled() {
        return null;
    }

    public int getStage() {
        return 0;
    }
}
