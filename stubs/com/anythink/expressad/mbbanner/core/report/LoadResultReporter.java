// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.mbbanner.core.report;

public class LoadResultReporter {
    public void reportLoadFailed(com.anythink.expressad.mbbanner.core.listener.BannerLoadListener a0, com.anythink.expressad.foundation.error.ErrorInfo a1) {
    }
    public void reportLoadSuccess(com.anythink.expressad.mbbanner.core.listener.BannerLoadListener a0, java.lang.String a1) {
    }
    public void reportResourceFailed(com.anythink.expressad.mbbanner.core.listener.BannerLoadListener a0, com.anythink.expressad.foundation.error.ErrorInfo a1) {
    }
}
