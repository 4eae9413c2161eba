// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.constants.cache;

public interface Cache {
    java.lang.Object get(java.lang.Object a0);
    java.util.Collection<java.lang.String> keys();
    boolean put(java.lang.Object a0, java.lang.Object a1);
    void remove(java.lang.Object a0);
    void trimToSize();
}
