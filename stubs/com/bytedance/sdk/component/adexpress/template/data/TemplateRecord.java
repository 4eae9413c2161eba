// Stand-in for the Pangle SDK's template record (express-ad renderer class): members its callers use, no logic.
package com.bytedance.sdk.component.adexpress.template.data;

public class TemplateRecord {
    public TemplateRecord.SetHtml setHtml(String p0) {
        return null;
    }

    public Object getName() {
        return null;
    }

    public CharSequence getHtml() {
        return null;
    }

    public Object getResHash() {
        return null;
    }

    public Object getMd5() {
        return null;
    }

    public Object getExtra() {
        return null;
    }

    public Object getSource() {
        return null;
    }

    public Object getUpdateTime() {
        return null;
    }

    public static class SetHtml {
        public TemplateRecord.SetHtml.SetName setName(String p0) {
            return null;
        }

        public static class SetName {
            public TemplateRecord.SetHtml.SetName.SetResHash setResHash(String p0) {
                return null;
            }

            public static class SetResHash {
                public TemplateRecord.SetHtml.SetName.SetResHash.SetMd5 setMd5(String p0) {
                    return null;
                }

                public static class SetMd5 {
                }
            }
        }
    }
}
