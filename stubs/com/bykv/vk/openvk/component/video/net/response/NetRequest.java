// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bykv.vk.openvk.component.video.net.response;

import java.util.Map;

public class NetRequest {
    public Map<String, String> headers;
    public Object url;
}
