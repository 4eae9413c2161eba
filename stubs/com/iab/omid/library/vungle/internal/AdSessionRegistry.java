// Stand-in for the Open Measurement SDK (vungle copy): the registry of live ad sessions.
package com.iab.omid.library.vungle.internal;

import com.iab.omid.library.vungle.adsession.AdSession2;

import java.util.ArrayList;
import java.util.Collection;

public final class AdSessionRegistry {
    private static final AdSessionRegistry instance = new AdSessionRegistry();
    private final ArrayList<AdSession2> adSessions = new ArrayList<>();

    public static AdSessionRegistry getInstance() {
        return instance;
    }

    public Collection<AdSession2> getAdSessions() {
        return adSessions;
    }
}
