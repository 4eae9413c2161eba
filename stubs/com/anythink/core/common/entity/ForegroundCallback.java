// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.entity;

public class ForegroundCallback extends com.anythink.core.common.entity.Item {
    public java.lang.String contentPath;
    public java.lang.String offerId;
    public java.lang.String placementId;
}
