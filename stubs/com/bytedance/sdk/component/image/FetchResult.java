// Stand-in for the Pangle SDK's fetch result (image loader class): nothing but the type.
package com.bytedance.sdk.component.image;

public class FetchResult {
}
