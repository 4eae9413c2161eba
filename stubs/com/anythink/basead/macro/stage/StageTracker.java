// Stand-in for the ad SDK's stage counter (not in this source): members its callers use, no logic.
package com.anythink.basead.macro.stage;

public class StageTracker<T0, T1> {
    public void setListener(StageListener listener) {
    }

    public void setStageCount(int count) {
    }

    public void completeStage(int stage) {
    }

    public void fail(T1 error) {
    }
}
