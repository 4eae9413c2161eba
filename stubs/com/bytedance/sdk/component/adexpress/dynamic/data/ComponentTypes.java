// Stand-in for the Pangle SDK's component types (express-ad renderer class): members its callers use, no logic.
package com.bytedance.sdk.component.adexpress.dynamic.data;

import org.json.JSONObject;

public class ComponentTypes {
    public static ComponentTypes.TYPE_IDS TYPE_IDS;

    public ComponentTypes.Type getType() {
        return null;
    }

    public AdTemplateInfo getTemplateInfo() {
        return null;
    }

    public void getContent() {
    }

    public ComponentTypes.Attrs getAttrs() {
        return null;
    }

    public ComponentTypes.TypeName getTypeName() {
        return null;
    }

    public void setType(String p0) {
    }

    public AdTemplateInfo getTemplate() {
        return null;
    }

    public ComponentTypes.Fallback getFallback() {
        return null;
    }

    public void setText(String p0) {
    }

    public void setRawStyle(String p0) {
    }

    public void setTemplate(AdTemplateInfo p0) {
    }

    public void setFallback(AdTemplateInfo p0) {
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

    public AdTemplateInfo getAlternateAttrs() {
        return null;
    }

    public static class Attrs {
        public String getLabelText() {
            return null;
        }

        public CharSequence getErrorText() {
            return null;
        }

        public Object getGroupId() {
            return null;
        }

        public void setLabelText(String p0) {
        }

        public int getRowIndex() {
            return 0;
        }

        public int getZIndex() {
            return 0;
        }

        public int getMaxWidth() {
            return 0;
        }

        public int getRightMargin() {
            return 0;
        }

        public JSONObject getStyleJson() {
            return null;
        }

        public boolean isSpecialDisplay() {
            return false;
        }
    }

    public static class Fallback {
        public void setFallbackUrl(String p0) {
        }

        public void setImageUrl(String p0) {
        }
    }

    public static class TYPE_IDS {
        public ComponentTypes.TYPE_IDS.Get get(Object p0) {
            return null;
        }

        public static class Get {
        }
    }




    public static class TypeName {
        public boolean contains(String p0) {
            return false;
        }
    }

    public static class Type {
    }
}
