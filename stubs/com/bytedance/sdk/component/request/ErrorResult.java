// Stand-in for the Pangle SDK's error result (request pipeline class): members its callers use, no logic.
package com.bytedance.sdk.component.request;

import android.graphics.Bitmap;

public class ErrorResult {
    public void put(String p0, Bitmap p1) {
    }

    public Bitmap get(String p0) {
        return null;
    }
}
