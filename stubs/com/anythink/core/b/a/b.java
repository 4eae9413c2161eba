// Stand-in for the ad SDK's bid result values (obfuscated internal class, not in this source; types from the callers).
package com.anythink.core.b.a;

public class b {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public int f;
    public String g;
    public String h;
    public String i;
    public String j;
    public org.json.JSONObject k;
}
