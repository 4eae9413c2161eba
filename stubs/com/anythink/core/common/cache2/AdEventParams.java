// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class AdEventParams {
    public int strategyId;
    public com.anythink.core.common.config.AdSourceCallback adSourceListener;
    public int eventType;
    public java.lang.String extra;
    public java.lang.String fetchAdTimeout;
    public int format;
    public boolean hasTimeout;
    public com.anythink.core.common.LoadDispatcher loadCallback;
    public MultipleLoadListener multipleLoadListener;
    public java.lang.String payload;
    public java.lang.String requestTag;
    public int requestType;
    public java.lang.String source;
    public int sourceIndex;
    public int startTime;
    public int timeout;
    public <T> T copy() {
        return null;
    }
    public android.content.Context getContext() {
        return null;
    }
    public boolean isCancelled() {
        return false;
    }
    public void setContext(android.content.Context a0) {
    }
    public interface MultipleLoadListener {
        void onAdMultipleLoaded(com.anythink.core.api.ATRequestingInfo info);
    }
}
