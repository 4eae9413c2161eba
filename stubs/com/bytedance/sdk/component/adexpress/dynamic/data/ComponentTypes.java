// Stand-in for the Pangle express-ad renderer's component description (type, name, texts, template attributes).
package com.bytedance.sdk.component.adexpress.dynamic.data;

import java.util.HashMap;
import java.util.Map;

public class ComponentTypes {
    public static final Map<Integer, Integer> TYPE_IDS = new HashMap<>();

    public int getType() {
        return 0;
    }

    public CallContext getTemplateInfo() {
        return null;
    }

    public String getContent() {
        return null;
    }

    public CallContext getAttrs() {
        return null;
    }

    public String getTypeName() {
        return null;
    }

    public void setType(String p0) {
    }

    public CallContext getTemplate() {
        return null;
    }

    public CallContext getFallback() {
        return null;
    }

    public void setText(String p0) {
    }

    public void setRawStyle(String p0) {
    }

    public void setTemplate(CallContext p0) {
    }

    public void setFallback(CallContext p0) {
    }

    public String getName() {
        return null;
    }

    public String getText() {
        return null;
    }

    public String getValue() {
        return null;
    }

    public String getTag() {
        return null;
    }

    public CallContext getAlternateAttrs() {
        return null;
    }
}
