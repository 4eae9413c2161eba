// Stand-in for the Pangle SDK's callback (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.net.http;

import java.io.IOException;

public class Callback {
    public void onResponse(Call p0, Response2 p1) {
    }

    public void onFailure(Call p0, IOException p1) {
    }
}
