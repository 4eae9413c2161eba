/*
 * Sends a fixed string as the request body and returns the response as text. The body is encoded
 * with a named charset, and the response is decoded with the charset that ResponseParser finds in
 * the response headers.
 */
package com.anythink.expressad.foundation.network.request;

import com.anythink.expressad.foundation.request.Listener;
import com.anythink.expressad.foundation.request.Request;
import com.anythink.expressad.foundation.request.Response2;
import com.anythink.expressad.foundation.network.http.error.RequestError;
import com.anythink.expressad.foundation.network.retry.ErrorDetail;
import com.anythink.expressad.foundation.request.status.ResponseParser;

import java.io.UnsupportedEncodingException;

import strings.StringDecoder;

public class StringRequest extends Request<String> {
    private static final String EMPTY = "";
    private String body;

    public StringRequest(int method, String url, String body, Listener<String> listener) {
        super(method, url, listener);
        this.body = body;
    }

    @Override
    public final Response2<String> parseNetworkResponse(ErrorDetail networkResponse) {
        try {
            // An unsupported response charset leads to an error result with code 8 instead of a
            // thrown exception.
            String parsed = new String(networkResponse.data, ResponseParser.parseValue(networkResponse.headers));
            return Response2.success(parsed, networkResponse);
        } catch (UnsupportedEncodingException e) {
            String message = e.getMessage();
            return Response2.error(new RequestError(8, networkResponse));
        }
    }


    @Override
    public final byte[] getBody() {
        byte[] bytes = null;
        try {
            // A null body returns null, and HttpStack2.writeBody then writes nothing and leaves
            // output disabled.
            if (this.body == null) {
                return null;
            }
            bytes = this.body.getBytes(StringDecoder.decodeString(""));
            return bytes;
        } catch (UnsupportedEncodingException e) {
            // If the named charset is unsupported, bytes is still null here, so the request is
            // sent with no body.
            return bytes;
        }
    }
}
