// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bykv.vk.openvk.component.video.http.core.net;

public class NetRequest {
    public Object headers;
    public String url;
}
