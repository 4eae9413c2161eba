/*
 * A single mutable chain object that walks a list of interceptors by index, replacing its current
 * request on each step and returning null once the list is exhausted.
 */
package com.bytedance.sdk.component.net.http.urlconnection;

import com.bytedance.sdk.component.net.http.Interceptor;
import com.bytedance.sdk.component.net.http.Request;
import com.bytedance.sdk.component.net.http.Response2;

import java.io.IOException;
import java.util.List;

public class RealInterceptorChain implements Interceptor.Chain {
    public int index = 0;
    public List<Interceptor> interceptors;
    public Request request;

    public RealInterceptorChain(List<Interceptor> interceptors, Request request) {
        this.interceptors = interceptors;
        this.request = request;
    }

    @Override
    public Request request() {
        return request;
    }

    @Override
    public Response2 proceed(Request newReq) throws IOException {
        this.request = newReq;
        // The index is incremented before lookup, so proceed never reaches position 0. With three
        // interceptors, successive calls run entries 1 and 2, then the third call returns null.
        // The index is never reset, so one instance serves one pass.
        index = index + 1;
        if (index >= interceptors.size()) {
            return null;
        }
        return interceptors.get(index).intercept(this);
    }
}
