// Stand-in for the Pangle SDK's response (resource-preload (Gecko) module class): members its callers use, no logic.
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
