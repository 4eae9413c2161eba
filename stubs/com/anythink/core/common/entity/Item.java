// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.entity;

public class Item {
    public java.lang.String getId() {
        return null;
    }
    public java.lang.String getName() {
        return null;
    }
    public java.lang.String getValue() {
        return null;
    }
    public void setId(java.lang.String a0) {
    }
    public void setName(java.lang.String a0) {
    }
    public void setValue(java.lang.String a0) {
    }
}
