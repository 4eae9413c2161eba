// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.basead.b;

public class c {
    public int a;
    public java.lang.String b;
    public java.lang.String d;
    public java.lang.String e;
}
