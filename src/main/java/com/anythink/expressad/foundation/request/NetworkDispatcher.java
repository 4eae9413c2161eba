/*
 * Runs one Request through the network on the calling thread and posts every lifecycle step
 * through ResponseDelivery. The order is start, then either a cancel path (finish, retry, finish
 * notification) or a skip notice followed by performRequest on a RequestExecutor, parsing by the
 * request and delivery of the parsed response. RequestError and any other Exception become a
 * posted error instead of propagating to the caller. Both constructors hand the same delivery to
 * the RequestExecutor and keep it for posting.
 */
package com.anythink.expressad.foundation.request;

import com.anythink.expressad.foundation.common.request.error.RequestError;
import com.anythink.expressad.foundation.network.retry.ErrorDetail;
import com.anythink.expressad.foundation.network.retry.RequestExecutor;
import com.anythink.expressad.foundation.network.stack.HttpStack;
import com.anythink.expressad.foundation.network.stack.HttpStack2;

import javax.net.ssl.SSLSocketFactory;

import app.strings.ReflectHelper;

public class NetworkDispatcher {
    private static final String EMPTY = "";

    private Network2 network;
    private ResponseDelivery delivery;
    private HttpStack httpStack;

    public NetworkDispatcher(SSLSocketFactory sslFactory, ResponseDelivery delivery, HttpStack stack) {
        // When no stack is supplied, an HttpStack2 is built from the socket factory; the second
        // constructor always does this.
        if (stack == null) {
            stack = new HttpStack2(sslFactory, null);
        }
        this.httpStack = stack;
        network = new RequestExecutor(stack, delivery);
        this.delivery = delivery;
    }

    public NetworkDispatcher(SSLSocketFactory sslFactory, ResponseDelivery delivery) {
        httpStack = new HttpStack2(sslFactory, null);
        network = new RequestExecutor(httpStack, delivery);
        this.delivery = delivery;
    }

    public final void dispatch(Request<?> request) {
        // This lowers the priority of the calling thread itself, and the change stays after
        // dispatch returns; processRequest does not change the priority.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        try {
            delivery.postStart(request);
            // Cancellation is only checked before the network call here; a later cancel is seen
            // only by the delivery implementation.
            if (request.isCanceled()) {
                request.finish();
                delivery.postRetry(request);
                delivery.postFinish(request);
                return;
            }
            delivery.postSkip(request);
            ErrorDetail networkResponse = network.performRequest(request);
            Response2<?> response = request.parseNetworkResponse(networkResponse);
            delivery.postResponse(request, response);
            return;
        } catch (RequestError requestError) {
            requestError = Request.asError(requestError);
            delivery.postError(request, requestError);
            return;
        } catch (Exception e) {
            ReflectHelper.decodeString("");
            e.getMessage();
            // Any non-RequestError exception is collapsed into CODE_E with no cause, so the
            // original message does not reach the listener.
            delivery.postError(request, new RequestError(Request.ErrorCode2.CODE_E, null));
            return;
        }
    }

    /**
     * Same sequence as dispatch, without changing the thread priority.
     */
    private void processRequest(Request<?> request) {
        try {
            delivery.postStart(request);
            if (request.isCanceled()) {
                request.finish();
                delivery.postRetry(request);
                delivery.postFinish(request);
                return;
            }
            delivery.postSkip(request);
            ErrorDetail networkResponse = network.performRequest(request);
            Response2<?> response = request.parseNetworkResponse(networkResponse);
            delivery.postResponse(request, response);
            return;
        } catch (RequestError requestError) {
            requestError = Request.asError(requestError);
            delivery.postError(request, requestError);
            return;
        } catch (Exception e) {
            ReflectHelper.decodeString("");
            e.getMessage();
            delivery.postError(request, new RequestError(Request.ErrorCode2.CODE_E, null));
            return;
        }
    }
}
