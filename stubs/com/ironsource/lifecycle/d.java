// Stand-in for the IronSource SDK's app lifecycle registry: keeps the listener; the app counts as in the foreground.
package com.ironsource.lifecycle;

public class d {
    public c a;

    public void a(c listener) {
        this.a = listener;
    }

    public boolean b() {
        return false;
    }
}
