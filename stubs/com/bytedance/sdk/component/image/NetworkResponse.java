// Stand-in for the Pangle SDK's network response (image loader class): members its callers use, no logic.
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
