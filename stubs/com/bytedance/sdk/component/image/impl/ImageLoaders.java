// Stand-in for the Pangle SDK's image loaders (image loader class): nothing but the type.
package com.bytedance.sdk.component.image.impl;

public class ImageLoaders {
}
