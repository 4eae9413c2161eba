// Stand-in for the Facebook SDK's Graph API request: nothing is sent (no server), a request ends in an error (not in this source).
package core;

import com.facebook.HttpMethod;

import org.json.JSONObject;

import reporting.Callback;

public final class ApiRequest {
    public static final Object SHARED = new Object();
    public static final RequestFactory FACTORY = new RequestFactory();
    public static final RequestFactory Companion = FACTORY;

    /**
     * Drops every argument, and executeAsync and executeBatch send nothing and call no callback,
     * whereas the Facebook SDK's GraphRequest sends the request.
     */
    public ApiRequest(Object accessToken, String path, Object parameters, HttpMethod method, Callback callback, int flags) {
    }

    public void executeAsync() {
    }

    public Response execute() {
        return new Response("no server");
    }

    public static final class Response {
        public final Object error;

        public Response(Object error) {
            this.error = error;
        }
    }

    public static final class RequestFactory {
        public ApiRequest newRequest(Object accessToken, String path, JSONObject body, ReportCallback callback) {
            return new ApiRequest(accessToken, path, body, null, null, 0);
        }

        public ApiRequest newPost(Object accessToken, String path, JSONObject body, Object callback) {
            return new ApiRequest(accessToken, path, body, null, null, 0);
        }

        public void executeBatch(EventQueue queue) {
        }
    }
}
