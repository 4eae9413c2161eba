// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.entity;

public class a {
    public void a(com.ralnevan.insight.entity.Header a0) {
    }
    public void a(java.lang.String a0, java.lang.Integer a1) {
    }
    public void a(java.lang.String a0, java.lang.Object a1) {
    }
    public <T> T h() {
        return null;
    }
    public <T> T i() {
        return null;
    }
}
