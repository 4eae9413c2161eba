// Stand-in for the Pangle SDK's image fetcher (image loader class): members its callers use, no logic.
package com.bytedance.sdk.component.image;

public class ImageFetcher {
    public FetchResult fetch(ImageFetchRequest p0) {
        return null;
    }

    public void execute() {
    }

    public ImageFetcher.Url url(Object p0) {
        return null;
    }

    public void bytes() {
    }

    public Object fetcher(Object p0) {
        return null;
    }

    public static class Url {
    }
}
