// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.video.dynview.error;

public class DynViewError {
    public static java.lang.String BIND_FAILED;
    public static java.lang.String CAMPAIGN_EMPTY;
    public static java.lang.String CONTEXT_NULL;
    public static java.lang.String VIEW_NULL;
    public void getMessage() {
    }
}
