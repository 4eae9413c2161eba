// Stand-in for the ad SDK's offer load task: holds its unit and stage, loads nothing.
package com.anythink.core.common.load;

import com.anythink.core.common.cache2.AdCandidate;

public class OfferTask {
    private final AdCandidate unit;
    private final int stage;

    public OfferTask(AdCandidate unit, int stage) {
        this.unit = unit;
        this.stage = stage;
    }

    public AdCandidate getUnit() {
        return unit;
    }

    public int getStage() {
        return stage;
    }

    public String getKey() {
        return String.valueOf(System.identityHashCode(this));
    }

    public Boolean isFilled() {
        return null;
    }

    public boolean isDone() {
        return false;
    }

    public void cancel() {
    }

    public void setContext(LoadContext context) {
    }

    public void setCallback(OfferCallback callback) {
    }

    public void setFloorPrice(double floorPrice) {
    }
}
