// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.loader2;

public class a {
    public static void a(android.content.Context a0, com.anythink.expressad.foundation.model.d a1, java.lang.Object a2, java.lang.String a3, boolean a4) {
    }
    public static void a(android.content.Context a0, com.anythink.expressad.foundation.model.d a1, java.lang.Object a2, java.lang.String[] a3, boolean a4) {
    }
    public static void a(android.content.Context a0, com.anythink.expressad.foundation.model.d a1, java.lang.String a2, java.lang.String a3, boolean a4) {
    }
}
