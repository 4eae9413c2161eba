// Stand-in for the IronSource SDK's event data builder: the values given, in a map.
package com.ironsource.sdk.a;

import java.util.HashMap;
import java.util.Map;

public class a {
    public final Map<String, Object> a = new HashMap<>();

    public a a(String key, Object value) {
        a.put(key, value);
        return this;
    }
}
