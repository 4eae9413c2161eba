// Stand-in for the Facebook SDK's Graph API request: nothing is sent (no server) (not in this source).
package core;

import com.facebook.HttpMethod;

import org.json.JSONObject;

import reporting.Callback;

public final class ApiRequest {
    public static final Object SHARED = new Object();
    public static final RequestFactory FACTORY = new RequestFactory();

    public ApiRequest(Object accessToken, String path, Object parameters, HttpMethod method, Callback callback, int flags) {
    }

    public void executeAsync() {
    }

    public static final class RequestFactory {
        public ApiRequest newRequest(Object accessToken, String path, JSONObject body, ReportCallback callback) {
            return new ApiRequest(accessToken, path, body, null, null, 0);
        }

        public void executeBatch(EventQueue queue) {
        }
    }
}
