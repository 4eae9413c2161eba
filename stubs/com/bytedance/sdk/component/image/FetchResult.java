// Stand-in for the Pangle SDK's image fetch result (what an image fetcher answers).
package com.bytedance.sdk.component.image;

public interface FetchResult {
}
