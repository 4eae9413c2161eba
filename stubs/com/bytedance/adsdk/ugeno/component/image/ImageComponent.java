// Stand-in for the Pangle SDK's image component (template engine (UGen) class): members its callers use, no logic.
package com.bytedance.adsdk.ugeno.component.image;

public class ImageComponent {
    public void setSrc(String p0) {
    }
}
