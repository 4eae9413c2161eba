// Stand-in for the IronSource SDK's instance session-cap store: session caps by instance key.
package com.ironsource.mediationsdk.utils;

import com.ironsource.mediationsdk.b_2;
import com.ironsource.mediationsdk.logger.IronSourceLoggerManager;

import java.util.HashMap;
import java.util.Map;

public class e {
    public final Map<String, Integer> a = new HashMap<>();
    public final IronSourceLoggerManager c = IronSourceLoggerManager.getLogger();

    public String d(b_2 instance) {
        return instance.j();
    }
}
