// Stand-in for the Pangle SDK's video render info (template engine (UGen) class): nothing but the type.
package com.bytedance.sdk.openadsdk.core.ugen.swiper;

public class VideoRenderInfo {
}
