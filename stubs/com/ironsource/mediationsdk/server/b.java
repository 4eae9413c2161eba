// Stand-in for the IronSource SDK's session time store: keeps the timeout and the background/foreground times.
package com.ironsource.mediationsdk.server;

public class b {
    public long a;
    public long b;
    public long c;

    public long a() {
        return a;
    }

    public void a(long timeout) {
        this.a = timeout;
    }

    public void b(long time) {
        this.b = time;
    }

    public void c(long time) {
        this.c = time;
    }
}
