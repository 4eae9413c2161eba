// Stand-in for the Pangle SDK's network callback (network layer): response or failure of a call.
package com.bytedance.sdk.component.net.core;

import java.io.IOException;

public interface Callback {
    void onResponse(Call call, Response response) throws IOException;

    void onFailure(Call call, IOException e);
}
