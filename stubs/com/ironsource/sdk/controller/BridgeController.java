// Stand-in for the IronSource SDK's web controller bridge: builds no script (the web controller is not rebuilt).
package com.ironsource.sdk.controller;

public class BridgeController {
    public static String buildCommand(String method, String value, String success, String fail, String a, String b,
                                      String c, String d, String e, boolean addQuotes) {
        return "";
    }

    public static String wrapCommand(String name, String command) {
        return "";
    }

    public void execute(String script) {
    }
}
