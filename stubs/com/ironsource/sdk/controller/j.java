// Stand-in for the IronSource SDK's ad instance registry: instances by product and id.
package com.ironsource.sdk.controller;

import com.ironsource.sdk.b_2;
import com.ironsource.sdk.g.c;
import com.ironsource.sdk.g.d.e;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class j {
    private final Map<String, c> instances = new ConcurrentHashMap<>();

    public c a(e product, String id) {
        return id != null ? instances.get(product + id) : null;
    }

    public c a(e product, b_2 request) {
        return a(product, request.b, null, null);
    }

    public c a(e product, String id, Map<String, String> params, Object listener) {
        c instance = new c();
        instance.b = id;
        instance.d = params;
        instance.g = listener;
        if (id != null) {
            instances.put(product + id, instance);
        }
        return instance;
    }
}
