// Stand-in for the ad SDK's reward request handler interface (not in the sources): the methods its implementors override.
package com.mbridge.msdk.newreward.request;

import java.io.IOException;

public interface RequestHandler {
    default void process(Object params, RequestCallback callback) throws IOException {
    }

    default void load(Object params, RequestCallback callback) throws IOException {
    }

    default void sendRequest(Object params, RequestCallback callback) throws IOException {
    }
}
