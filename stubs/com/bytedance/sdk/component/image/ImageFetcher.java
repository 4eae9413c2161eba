// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
