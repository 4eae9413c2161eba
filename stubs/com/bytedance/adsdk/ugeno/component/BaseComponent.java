// Stand-in for the Pangle template engine's (UGen) base view component: attribute hooks, no view.
package com.bytedance.adsdk.ugeno.component;

import android.content.Context;

public class BaseComponent<T> {
    public BaseComponent(Context context) {
    }

    public void onAttributeSet(String key, String value) {
    }

    public void applyAttribute(String key, String value) {
    }

    public void onRelease() {
    }
}
