// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.retry;

public interface AdLoader2 {
    void cancel();
    boolean isAllowedStatus(int a0, java.util.List<String> a1);
    boolean isValid();
    void load(android.content.Context a0, int a1);
    void onLoadFailed(com.anythink.core.api.AdError a0, int a1, boolean a2);
    void onLoadSuccess();
    default void reset() {
    }
    void scheduleRetry(int a0);
    void setListener(com.anythink.core.common.retry.LoadListener a0);
}
