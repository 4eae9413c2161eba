// Stand-in for the ad SDK's parsed network response (class not in the sources): a result or an error.
package com.mbridge.msdk.tracker.network;

public class NetworkResponse<T> {
    public final T result;
    public final NetworkError error;

    private NetworkResponse(T result, NetworkError error) {
        this.result = result;
        this.error = error;
    }

    public static <T> NetworkResponse<T> success(T result, Object cacheEntry) {
        return new NetworkResponse<>(result, null);
    }

    public static <T> NetworkResponse<T> error(NetworkError error) {
        return new NetworkResponse<>(null, error);
    }

    public interface ErrorCallback {
        void onError(NetworkError error);
    }

    public interface SuccessCallback {
        void onSuccess(Object result);
    }

    public interface Listener {
    }

    public static class ResponseListener<T> {
        public void onResponse(T result) {
        }
    }
}
