// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.macro.stage;

public interface StageListener {
    void onStagesComplete();

    void onStageFailed(Object error);
}
