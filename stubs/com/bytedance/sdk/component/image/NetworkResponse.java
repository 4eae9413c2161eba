// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.image;

import android.graphics.Bitmap;
import java.util.Map;

public class NetworkResponse<T> {
    public Bitmap getData() {
        return null;
    }

    public Object getBody() {
        return null;
    }

    public Object getUrl() {
        return null;
    }

    public Object getSourceBitmap() {
        return null;
    }

    public Map getHeaders() {
        return null;
    }
}
