// Stand-in for the Pangle SDK's response callback (image loader interface): members its callers use, no logic.
package com.bytedance.sdk.component.image;

import android.graphics.Bitmap;

public interface ResponseCallback<T> {
    void onFailure(int p0, String p1, Throwable p2);

    void onSuccess(NetworkResponse<Bitmap> p0);
}
