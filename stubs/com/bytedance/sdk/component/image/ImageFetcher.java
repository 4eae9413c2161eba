// Stand-in for the Pangle SDK's image fetcher (the network step of the image loader).
package com.bytedance.sdk.component.image;

public interface ImageFetcher {
    FetchResult fetch(ImageFetchRequest request);
}
