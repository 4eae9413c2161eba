// Stand-in for the Pangle SDK's net request (video player and video cache class): members its callers use, no logic.
package com.bykv.vk.openvk.component.video.net.response;

import java.util.Map;

public class NetRequest {
    public Map<String, String> headers;
    public Object url;
}
