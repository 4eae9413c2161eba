// Stand-in for an ad SDK internal class (not in this source): the settings load callback its callers implement.
package com.anythink.expressad.videocommon.config2;

public interface ResourceCallback {
    void onSuccess(String data);

    void onFailed(String message);
}
