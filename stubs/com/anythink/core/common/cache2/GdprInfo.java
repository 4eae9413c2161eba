// Stand-in for the ad SDK's consent label record: plain fields.
package com.anythink.core.common.cache2;

public class GdprInfo {
    private String desc;
    private String label;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
