// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.basead.params;

public class ShowParams {
    public com.anythink.core.common.cache2.AdUrlConfig offer;
    public String eventKey;
    public int adFormat;
    public com.anythink.core.common.cache2.PlacementInfo placement;
    public int closeButtonDelayTime;
    public String scenario;
}
