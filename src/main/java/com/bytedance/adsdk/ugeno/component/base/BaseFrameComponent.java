/*
 * Base for components backed by a UGFrameLayout: each attribute goes first to the parent handler,
 * and a fixed set of keys is then also passed to applyAttribute, while release only defers to the
 * parent.
 */
package com.bytedance.adsdk.ugeno.component.base;

import android.content.Context;

import com.bytedance.adsdk.ugeno.component.BaseComponent;
import com.bytedance.adsdk.ugeno.component.frame.UGFrameLayout;

import app.strings.ReflectHelper;

public abstract class BaseFrameComponent extends BaseComponent<UGFrameLayout> {

    public BaseFrameComponent(Context context) {
        super(context);
    }

    @Override
    public void onAttributeSet(String key, String value) {
        super.onAttributeSet(key, value);
        // only five specific attribute keys are passed on
        switch (key.hashCode()) {
            case -411339735:
                if (key.equals(ReflectHelper.decode(""))) {
                    applyAttribute(key, value);
                }
                break;
            case 1139576207:
                if (key.equals(ReflectHelper.decode(""))) {
                    applyAttribute(key, value);
                }
                break;
            case 1302043440:
                if (key.equals(ReflectHelper.decode(""))) {
                    applyAttribute(key, value);
                }
                break;
            case 1479592233:
                if (key.equals(ReflectHelper.decode(""))) {
                    applyAttribute(key, value);
                }
                break;
            case 1708332410:
                if (key.equals(ReflectHelper.decode(""))) {
                    applyAttribute(key, value);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRelease() {
        super.onRelease();
    }
}
