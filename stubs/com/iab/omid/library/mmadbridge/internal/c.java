// Stand-in for the OM SDK's registry of ad sessions (class not in the sources): no sessions are open.
package com.iab.omid.library.mmadbridge.internal;

import com.iab.omid.library.mmadbridge.adsession.a;

import java.util.Collection;
import java.util.Collections;

public class c {
    private static final c INSTANCE = new c();

    public static c c() {
        return INSTANCE;
    }

    public Collection<a> b() {
        return Collections.emptyList();
    }
}
