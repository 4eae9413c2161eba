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

    public double getWidth() {
        return 0;
    }

    public double getHeight() {
        return 0;
    }

    public int getErrorCode() {
        return 0;
    }

    public String getErrorMsg() {
        return null;
    }
}
