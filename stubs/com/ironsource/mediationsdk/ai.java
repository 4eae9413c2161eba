// Stand-in for the IronSource SDK's reload timer listener.
package com.ironsource.mediationsdk;

public interface ai {
    void e();
}
