// Stand-in for the ad SDK's app settings type under its obfuscated name: the settings loader's AdConfig implements it.
package com.anythink.core.d;

import java.util.Map;

public interface a {
    boolean I();

    boolean c();

    int r();

    int s();

    String o();

    String p();

    String aq();

    String at();

    boolean aw();

    String ao();

    org.json.JSONObject Q();

    Map<String, String> e(String key);

    Map<String, String> ak();

    Map<String, String> am();
}
