// Stand-in for the Pangle SDK's model factory (stats reporting class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.stats;

import com.bytedance.sdk.openadsdk.stats.model.EventModel;

public class ModelFactory {
    public EventModel generatorModel() {
        return null;
    }
}
