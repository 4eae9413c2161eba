// Stand-in for the Pangle SDK's image fetch request (URL, whether headers and timing are wanted).
package com.bytedance.sdk.component.image;

public class ImageFetchRequest {
    public boolean needHeaders() {
        return false;
    }

    public String getUrl() {
        return null;
    }

    public boolean needTiming() {
        return false;
    }
}
