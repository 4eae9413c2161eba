// Stand-in for the Pangle SDK's net request (video player and video cache class): members its callers use, no logic.
package com.bykv.vk.openvk.component.video.http.core.net;

public class NetRequest {
    public Object headers;
    public String url;
}
