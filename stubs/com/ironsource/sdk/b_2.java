// Stand-in for the IronSource SDK's ad request: its instance id, name and flags.
package com.ironsource.sdk;

public class b_2 {
    public String b;
    public String c;
    public boolean d;
    public boolean h;
    private boolean banner;

    public boolean a() {
        return banner;
    }
}
