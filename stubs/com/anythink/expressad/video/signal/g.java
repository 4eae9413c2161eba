// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.video.signal;

public interface g {
    void a();
    void a(com.anythink.expressad.video.module.AnythinkVideoView.a a0);
    void a(int a0);
    void a(int a0, int a1, int a2, int a3);
    void a(int a0, java.lang.String a1);
    void a(java.lang.Object a0);
}
