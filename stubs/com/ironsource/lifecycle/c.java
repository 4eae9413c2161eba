// Stand-in for the IronSource SDK's app foreground/background listener.
package com.ironsource.lifecycle;

public interface c {
    void a();

    void b();
}
