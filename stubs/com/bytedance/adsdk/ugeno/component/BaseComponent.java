// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.adsdk.ugeno.component;

public class BaseComponent<T> {
    public void onAttributeSet(String p0, String p1) {
    }

    public void applyAttribute(String p0, String p1) {
    }

    public void onRelease() {
    }
}
