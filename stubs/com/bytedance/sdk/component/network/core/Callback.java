// Stand-in for the Pangle SDK's callback (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.network.core;

import java.io.IOException;

public class Callback {
    public boolean cancelled;

    public void onResponse(Call p0, Response2 p1) {
    }

    public void onFailure(Call p0, IOException p1) {
    }

    public Object enqueue(Object p0) {
        return null;
    }
}
