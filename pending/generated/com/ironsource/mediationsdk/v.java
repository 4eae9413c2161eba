// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.mediationsdk;

public class v {
    public java.lang.String b;
    public void a(int a0, java.lang.String a1, int a2, java.lang.String a3, long a4) {
    }
    public void wcnrnB6thZwMZcnQBns(int a0, java.lang.Object a1) {
    }
    public void wcnrnB6thZwMZcnQBns(int a0, java.lang.Object[][] a1) {
    }
}
