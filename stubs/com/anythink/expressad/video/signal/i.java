// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.video.signal;

public interface i {
    java.lang.String a();
    void a(java.lang.String a0);
    void b(java.lang.String a0);
    void handlerPlayableException(java.lang.String a0);
    void install(com.anythink.expressad.foundation.d.d a0);
    void notifyCloseBtn(int a0);
    void orientation(android.content.res.Configuration a0);
    void readyStatus(int a0);
    void toggleCloseBtn(int a0);
    void webviewshow();
}
