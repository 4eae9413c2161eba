// Stand-in for the Pangle video SDK's network request (URL and headers).
package com.bykv.vk.openvk.component.video.net.response;

import java.util.Map;

public class NetRequest {
    public Map<String, String> headers;
    public String url;
}
