// Stand-in for the Pangle network layer's call callback.
package com.bytedance.sdk.component.net.http;

import java.io.IOException;

public interface Callback {
    void onResponse(Call call, Response2 response) throws IOException;

    void onFailure(Call call, IOException e);
}
