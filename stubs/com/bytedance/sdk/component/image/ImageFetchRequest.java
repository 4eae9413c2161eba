// Stand-in for the Pangle SDK's image fetch request (image loader class): members its callers use, no logic.
package com.bytedance.sdk.component.image;

public class ImageFetchRequest {
    public boolean needHeaders() {
        return false;
    }

    public Object getUrl() {
        return null;
    }

    public boolean needTiming() {
        return false;
    }
}
