// Stand-in for an ad SDK internal class (not in this source): the resource request that the image cache takes.
package com.anythink.core.common.res;

public class ResourceRequest extends ImageRequest {
    public ResourceRequest(int type, String url) {
        super(type, url);
    }
}
