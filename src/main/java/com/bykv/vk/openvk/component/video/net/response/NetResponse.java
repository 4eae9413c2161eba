/*
 * Base type for an HTTP response seen by the video cache. Subclasses supply the status, the
 * headers and the body, while this class holds the header list and the originating request. It
 * adds a header lookup by name and a table from status code to text. WrappedResponse fills the
 * headers field in its constructor, and getHeader then searches that list.
 */
package com.bykv.vk.openvk.component.video.net.response;

import com.bykv.vk.openvk.component.video.cache.core.HeaderUtil;

import java.io.InputStream;
import java.util.List;

import app.strings.ReflectHelper;

public abstract class NetResponse {

    /**
     * Public and mutable; subclasses fill it, and getHeader reads it directly.
     */
    public List<HeaderUtil.Header> headers;
    public NetRequest request;

    public abstract int getStatusCode();

    public abstract String getStatusMessage();

    public abstract String getHeaderValue(String name, String defaultValue);

    public abstract List<HeaderUtil.Header> getHeaders();

    /**
     *
     * @return 返回body的二进制字节流
     */
    public abstract InputStream getBodyStream();

    public abstract boolean isSuccessful();

    public abstract String getBodyString();

    public NetRequest getRequest() {
        return request;
    }

    /**
     * Linear, case-sensitive search that returns the first header whose name equals the given name
     * exactly. It returns null for a null name, a null or empty list, or no match. For example,
     * with headers Content-Length and content-length, asking for content-length returns the
     * second.
     */
    public HeaderUtil.Header getHeader(String name){
        if (name == null)
            return null;

        if (headers == null || headers.size() <=0)
            return null;

        for (HeaderUtil.Header header : headers){
            if (name.equals(header.name)){
                return header;
            }
        }

        return null;
    }

    /**
     * Codes 200–206, 300–305, 400–415 and 500–505 each have their own case returning a string. Any
     * other code, such as 207 or 416, falls to the default.
     */
    public String getStatusText(int v){
        switch(v){
            case 200:
                return ReflectHelper.decodeString("");
            case 201:
                return ReflectHelper.decodeString("");
            case 202:
                return ReflectHelper.decodeString("");
            case 203:
                return ReflectHelper.decodeString("");
            case 204:
                return ReflectHelper.decodeString("");
            case 205:
                return ReflectHelper.decodeString("");
            case 206:
                return ReflectHelper.decodeString("");
            case 300:
                return ReflectHelper.decodeString("");
            case 301:
                return ReflectHelper.decodeString("");
            case 302:
                return ReflectHelper.decodeString("");
            case 303:
                return ReflectHelper.decodeString("");
            case 304:
                return ReflectHelper.decodeString("");
            case 305:
                return ReflectHelper.decodeString("");
            case 400:
                return ReflectHelper.decodeString("");
            case 401:
                return ReflectHelper.decodeString("");
            case 402:
                return ReflectHelper.decodeString("");
            case 403:
                return ReflectHelper.decodeString("");
            case 404:
                return ReflectHelper.decodeString("");
            case 405:
                return ReflectHelper.decodeString("");
            case 406:
                return ReflectHelper.decodeString("");
            case 407:
                return ReflectHelper.decodeString("");
            case 408:
                return ReflectHelper.decodeString("");
            case 409:
                return ReflectHelper.decodeString("");
            case 410:
                return ReflectHelper.decodeString("");
            case 411:
                return ReflectHelper.decodeString("");
            case 412:
                return ReflectHelper.decodeString("");
            case 413:
                return ReflectHelper.decodeString("");
            case 414:
                return ReflectHelper.decodeString("");
            case 415:
                return ReflectHelper.decodeString("");
            case 500:
                return ReflectHelper.decodeString("");
            case 501:
                return ReflectHelper.decodeString("");
            case 502:
                return ReflectHelper.decodeString("");
            case 503:
                return ReflectHelper.decodeString("");
            case 504:
                return ReflectHelper.decodeString("");
            case 505:
                return ReflectHelper.decodeString("");
            default:
                // The default is an empty string rather than null, so callers can use the result
                // without a null check.
                return "";
        }
    }
}
