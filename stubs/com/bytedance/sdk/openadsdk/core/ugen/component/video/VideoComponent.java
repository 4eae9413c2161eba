// Stand-in for the Pangle SDK's video component (template engine (UGen) class): nothing but the type.
package com.bytedance.sdk.openadsdk.core.ugen.component.video;

public class VideoComponent {
}
