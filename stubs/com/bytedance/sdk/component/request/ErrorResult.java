// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.request;

import android.graphics.Bitmap;

public class ErrorResult {
    public Bitmap get(String p0) {
        return null;
    }
}
