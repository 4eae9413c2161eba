// Stand-in for the Pangle resource-preload (Gecko) module's HTTP response (headers, body, code, message).
package com.bykv.vk.openvk.preload.geckox.net;

import java.util.Map;

public class Response {
    public Map<String, String> headers;
    public String body;
    public int code;
    public String msg;

    public Response(Map<String, String> headers, String body, int code, String msg) {
        this.headers = headers;
        this.body = body;
        this.code = code;
        this.msg = msg;
    }
}
