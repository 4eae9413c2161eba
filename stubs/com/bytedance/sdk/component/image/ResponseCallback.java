// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.image;

import android.graphics.Bitmap;

public interface ResponseCallback<T> {
    void onFailure(int p0, String p1, Throwable p2);

    void onSuccess(NetworkResponse<Bitmap> p0);
}
