// Stand-in for the IronSource SDK's storage command callback: hands the result to the web controller's listener.
package com.ironsource.sdk.controller;

import org.json.JSONObject;

public class o {
    private final x.d.a listener;

    public o(x.d.a listener) {
        this.listener = listener;
    }

    public void a(n request, JSONObject result) {
        if (listener != null) {
            listener.a(request.rZnThwbhzn, result);
        }
    }

    public void b(n request, JSONObject result) {
        if (listener != null) {
            listener.b(request.rZnThwbhzn, result);
        }
    }
}
