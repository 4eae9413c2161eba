// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bykv.vk.openvk.preload.geckox.net;

import java.util.Map;

public class Response {
    public Object body;
    public int code;
    public Object data;
    public Map<String, String> headers;
    public Object msg;
    public int status;
}
