/*
 * Relays the network layer's success and error callbacks to a ResponseListener on the Android main
 * thread. Each callback logs, wraps its work in a Runnable and posts it to a main-looper Handler,
 * so the listener never runs on the network thread. On success the result and the raw status,
 * headers and body are bundled into a ResponseParser. On error the NetworkError type is translated
 * into an integer code and passed on as a NetErrorInfo. Exceptions inside the posted work are
 * caught and logged, so a failing listener cannot break the main looper.
 */
package com.mbridge.msdk.foundation.same.net.callback2;

import android.os.Handler;
import android.os.Looper;

import com.mbridge.msdk.foundation.same.net.ResponseListener;
import com.mbridge.msdk.foundation.same.net.ResponseParser;
import com.mbridge.msdk.foundation.same.net.error.NetErrorInfo;
import com.mbridge.msdk.foundation.same.net.response.NetResponseInfo;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.tracker.network.NetworkError;
import com.mbridge.msdk.tracker.network.NetworkListener;
import com.mbridge.msdk.tracker.network.NetworkRequest;
import com.mbridge.msdk.tracker.network.NetworkResponse;
import com.mbridge.msdk.tracker.network.RawResponse;

import app.strings.QtznbGn6NEvnBYr_2;

public final class NetResponseDispatcher<T> implements NetworkListener<T> {
    /**
     * Created once per dispatcher and bound to the main looper, so both callbacks run the listener
     * on the UI thread whatever thread the network layer reports on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * May be null; each posted Runnable then does nothing.
     */
    private final ResponseListener<T> listener;

    public NetResponseDispatcher(ResponseListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Runs on the network layer's thread; only the log call happens here, and everything else
     * happens later on the main thread.
     */
    @Override
    public final void onResponse(final NetworkRequest<T> request, final NetworkResponse<T> networkResponse,
                                 final RawResponse rawResponse) {
        SdkLog.logInfo(
                QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("")
                        + networkResponse.result
        );

        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                try {
                    if (listener != null) {
                        ResponseParser response = null;
                        if (networkResponse != null) {
                            // The raw response's status code, headers and body travel alongside
                            // the parsed result so the listener can inspect the HTTP details as
                            // well as the typed value.
                            response = ResponseParser.create(
                                    networkResponse.result,
                                    new NetResponseInfo(
                                            rawResponse.statusCode,
                                            rawResponse.headers,
                                            rawResponse.body
                                    )
                            );
                        }
                        listener.onSuccess(response);
                    }
                } catch (Exception e) {
                    // Catches failures from building the parser and from the listener's own
                    // onSuccess, so they are logged instead of escaping into the main looper.
                    SdkLog.logError(
                            QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                            QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                            e
                    );
                }
            }
        };

        // Posting is asynchronous: this method returns before the listener is called.
        handler.post(runnable);
    }

    @Override
    public final void onErrorResponse(final NetworkRequest<T> request, final NetworkResponse<T> networkResponse,
                                      final RawResponse rawResponse) {
        SdkLog.logInfo(
                QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("")
                        + networkResponse.error.getErrorType()
                        + " "
                        + networkResponse.error.getMessage()
        );

        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                int type;
                try {
                    if (listener != null) {
                        ResponseListener responseListener = listener;
                        NetworkError error = networkResponse.error;
                        RawResponse response = rawResponse;
                        // Stays null when the response carries no NetworkError, and the listener
                        // then receives onError(null).
                        NetErrorInfo netErrorInfo = null;

                        if (error != null) {
                            NetResponseInfo responseInfo;
                            if (response != null) {
                                responseInfo = new NetResponseInfo(
                                        response.statusCode,
                                        response.headers,
                                        response.body
                                );
                            } else {
                                // With no raw response, status code 0 and null headers and body
                                // stand for "no HTTP reply", so the listener still gets a non-null
                                // info object.
                                responseInfo = new NetResponseInfo(0, null, null);
                            }

                            // Map the network error type to the SDK error code
                            type = error.getErrorType();
                            // Several network types share a code, for example type 2 and type 5
                            // both give 8. Type 3, or any value not listed, falls to the final
                            // branch and gives the same code 2 as type 0.
                            if (type == 0) {
                                netErrorInfo = new NetErrorInfo(2, responseInfo, error.getMessage());
                            } else if (type == 1) {
                                netErrorInfo = new NetErrorInfo(6, responseInfo, error.getMessage());
                            } else if (type == 2) {
                                netErrorInfo = new NetErrorInfo(8, responseInfo, error.getMessage());
                            } else if (type == 4) {
                                netErrorInfo = new NetErrorInfo(880041, responseInfo, error.getMessage());
                            } else if (type == 5) {
                                netErrorInfo = new NetErrorInfo(8, responseInfo, error.getMessage());
                            } else if (type == 6) {
                                netErrorInfo = new NetErrorInfo(15, responseInfo, error.getMessage());
                            } else if (type == 7) {
                                netErrorInfo = new NetErrorInfo(7, responseInfo, error.getMessage());
                            } else if (type == 8) {
                                netErrorInfo = new NetErrorInfo(10, responseInfo, error.getMessage());
                            } else if (type == 9) {
                                netErrorInfo = new NetErrorInfo(4, responseInfo, error.getMessage());
                            } else {
                                netErrorInfo = new NetErrorInfo(2, responseInfo, error.getMessage());
                            }
                        }

                        // Called for every error the listener receives, including the case where
                        // netErrorInfo is still null.
                        responseListener.onError(netErrorInfo);
                    }
                } catch (Exception e) {
                    SdkLog.logError(
                            QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                            QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                            e
                    );
                }
            }
        };

        handler.post(runnable);
    }
}
