/*
 * Holds a settable name for a bridge method and reports the default execution mode; the type
 * parameters are unused here.
 */
package com.bytedance.sdk.component.bridge;

abstract class BridgeBase<P, R> {
    private String name;

    public String getName() {
        return this.name;
    }

    public void setName(String str) {
        this.name = str;
    }

    public ExecutionMode getPolicy() {
        return ExecutionMode.DEFAULT;
    }
}
