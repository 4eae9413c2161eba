// Stand-in for the Pangle SDK's express render info (express-ad renderer class): members its callers use, no logic.
package com.bytedance.sdk.component.adexpress.flow;

public class ExpressRenderInfo {
    public void setSuccess(boolean p0) {
    }

    public void setRenderType(int p0) {
    }

    public void setWidth(int p0) {
    }

    public void setHeight(int p0) {
    }

    public void setWidth(float p0) {
    }

    public void setHeight(float p0) {
    }

    public boolean isInteractable() {
        return false;
    }

    public Object getWidth() {
        return null;
    }

    public Object getHeight() {
        return null;
    }

    public void getErrorCode() {
    }

    public Object getErrorMsg() {
        return null;
    }
}
