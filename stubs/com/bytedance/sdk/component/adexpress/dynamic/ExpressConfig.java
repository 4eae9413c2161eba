// Stand-in for the Pangle SDK's express config (express-ad renderer interface): what the template view overrides.
package com.bytedance.sdk.component.adexpress.dynamic;

public interface ExpressConfig {
    void setSoundMute(boolean mute);

    void onTimeChanged(CharSequence text, int countdown, int totalTime, boolean shouldHide);

    void setTimeUpdate(int timeUpdate);

    void release();
}
