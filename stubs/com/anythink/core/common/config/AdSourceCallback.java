// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.config;

public class AdSourceCallback extends com.anythink.core.common.config.AdSourcePreparer {
    public void onAdSourceAttempt(com.anythink.core.common.cache2.AdRequestInfo2 a0) {
    }
    public void onAdSourceLoadFail(com.anythink.core.common.cache2.AdRequestInfo2 a0, com.anythink.core.api.AdError a1) {
    }
    public void onAdSourceLoadFilled(com.anythink.core.common.cache2.AdRequestInfo2 a0) {
    }
}
