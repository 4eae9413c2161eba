// Stand-in for the IronSource SDK's web controller: only its command listener type (the controller is not rebuilt).
package com.ironsource.sdk.controller;

import org.json.JSONObject;

public class x {
    public static class d {
        public interface a {
            void a(String command, JSONObject result);

            void b(String command, JSONObject result);
        }
    }
}
