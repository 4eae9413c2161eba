// Stand-in for the IronSource SDK's ad product instance: its name, id, state, listener and extra parameters.
package com.ironsource.sdk.g;

import java.util.Map;

public class c {
    public String a;
    public String b;
    public int c;
    public Map<String, String> d;
    public int e;
    public boolean f;
    public Object g;
    public Object h;

    public void a(int state) {
        this.e = state;
    }
}
