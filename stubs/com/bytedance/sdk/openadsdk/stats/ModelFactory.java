// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.stats;

import com.bytedance.sdk.openadsdk.stats.model.EventModel;

public class ModelFactory {
    public EventModel generatorModel() {
        return null;
    }
}
