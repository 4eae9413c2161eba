// Stand-in for the IronSource SDK's web controller (not rebuilt): the members its bridge calls; no web view, listeners or scripts.
package com.ironsource.sdk.controller;

import org.json.JSONObject;

public class x {
    public final OfferwallListener QnMxz6bZYGHrHswvxn = new OfferwallListener();

    public static String HhNEnHBkMQxkvhrYHMMMcEY(String method, String params, String success, String failure) {
        return "";
    }

    public com.ironsource.sdk.j.a.a hxzjHMn(com.ironsource.sdk.model.d.e product) {
        return null;
    }

    public void b(String script) {
    }

    public static class OfferwallListener {
        public void onOWAdClosed() {
        }
    }

    public static class d {
        public x this$0;

        public interface a {
            void a(String command, JSONObject result);

            void b(String command, JSONObject result);
        }
    }
}
