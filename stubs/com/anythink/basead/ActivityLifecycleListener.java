// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead;

public class ActivityLifecycleListener implements android.app.Application.ActivityLifecycleCallbacks {
    public void onActivityCreated(android.app.Activity a0, android.os.Bundle a1) {
    }
    public void onActivityDestroyed(android.app.Activity a0) {
    }
    public void onActivityPaused(android.app.Activity a0) {
    }
    public void onActivityResumed(android.app.Activity a0) {
    }
    public void onActivitySaveInstanceState(android.app.Activity a0, android.os.Bundle a1) {
    }
    public void onActivityStarted(android.app.Activity a0) {
    }
    public void onActivityStopped(android.app.Activity a0) {
    }
}
