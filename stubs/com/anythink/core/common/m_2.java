// Stand-in for the ad SDK's load callback dispatcher (obfuscated internal class, not in this source): hands a load's end on to the waiting listeners.
package com.anythink.core.common;

import com.anythink.core.api.AdError;
import com.anythink.core.common.c.a;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class m_2 {
    public String a;
    public String b;
    private final List<a> listeners = new CopyOnWriteArrayList<>();

    public void a(a listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void b(a listener) {
        listeners.remove(listener);
    }

    public void a(int event, com.anythink.core.common.cache2.aj loadParams, Object ad, AdError error) {
        for (a listener : listeners) {
            listeners.remove(listener);
            if (event == 1) {
                listener.onAdLoadFail(error);
            } else {
                listener.onAdLoaded();
            }
        }
    }
}
