// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic (types from the callers).
package com.mbridge.msdk.newreward.function.core.resource;

public class RemoteTemplateResource extends MaterialResource<Object> {
    public RemoteTemplateResource(com.mbridge.msdk.newreward.function.core.entity.RewardUnitConfig a0, java.lang.Object a1) {
    }
    public RemoteTemplateResource() {
    }
}
