/*
 * Runs one HTTP request through an HttpStack and turns its outcome into either an ErrorDetail
 * holding the status, parsed body and headers, or a RequestError carrying a numeric code. When the
 * request's RequestConfig has a retry count above zero, performRequest loops until success,
 * cancellation, or until attemptRetry refuses another try and rethrows. Otherwise it makes a
 * single attempt with no retry. Each failure is first passed to logError and each completed
 * response to logResponse, and both return at once unless ExpressConstants.enableFeature is set.
 * Retry and cancel events go to the shared ResponseDelivery, which is also handed to
 * Request.parseBody.
 */
package com.anythink.expressad.foundation.network.retry;

import android.os.SystemClock;

import com.anythink.expressad.ExpressConstants;
import com.anythink.expressad.foundation.request.Network2;
import com.anythink.expressad.foundation.request.Request;
import com.anythink.expressad.foundation.request.RequestConfig;
import com.anythink.expressad.foundation.request.ResponseDelivery;
import com.anythink.expressad.foundation.common.request.error.RequestError;
import com.anythink.expressad.foundation.network.stack.HttpStack;

import java.io.IOException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;

import javax.net.ssl.SSLProtocolException;

import org.apache.http.conn.ConnectTimeoutException;

import app.strings.ReflectHelper;

/**
 * 执行Http请求，并按请求的重试策略进行重试
 */
public class RequestExecutor implements Network2 {
    private static final String EMPTY = "";

    /**
     * 设置用时警戒电平3000ms
     */
    private static final int SLOW_REQUEST_THRESHOLD_MS = 3000;


    /**
     * Transport that sends the request and returns the raw HttpResponse. It is used once per
     * attempt and is never replaced after construction.
     */
    private HttpStack httpStack;

    /**
     * Callback sink shared by all attempts: parseBody receives it, attemptRetry posts retries to
     * it, and cancellation is posted to it.
     */
    private ResponseDelivery delivery;

    /**
     * Stores both collaborators as given without null checks, so a null stack or delivery fails
     * only when a request is run.
     */
    public RequestExecutor(HttpStack httpStack, ResponseDelivery resDelivery) {
        this.httpStack = httpStack;
        this.delivery = resDelivery;
    }

    /**
     * Formats a summary of a response (if enabled)
     *
     * @param runTime            The time in milliseconds the request took
     * @param request            The request
     * @param responseContents   The body of the response
     * @param responseStatuscode The status code of the response
     */
    private static void logResponse(long runTime, Request<?> request,
                                    byte[] responseContents, int responseStatuscode) {
        // Logging is skipped entirely unless the global feature flag is on, so normal runs pay no
        // formatting cost.
        if (!ExpressConstants.enableFeature) {
            return;
        }
        // Durations strictly above 3000 ms take the first branch. For example, 3500 ms goes there,
        // while exactly 3000 ms goes to the else branch.
        if (runTime > SLOW_REQUEST_THRESHOLD_MS) {
            // Any formatting or accessor failure, such as a null retry policy, is swallowed so
            // that logging can never change the request's outcome.
            try {
                String.format(ReflectHelper.decodeString(""),
                        request.getUrl(), request.getMethod(), runTime,
                        responseContents != null ? responseContents.length : ReflectHelper.decodeString(""),
                        responseStatuscode,
                        request.getRetryPolicy().getTimeoutMs());
            } catch (Exception e2) {

            }
        } else {
            try {
                String.format(ReflectHelper.decodeString(""),
                        request.getUrl(), request.getMethod(), runTime,
                        responseContents != null ? responseContents.length : ReflectHelper.decodeString(""),
                        responseStatuscode,
                        request.getRetryPolicy().getTimeoutMs());
            } catch (Exception e2) {

            }

        }
    }


    /**
     * Attempts to prepare the request for a retry. If the request's retry policy does not allow
     * another attempt, the given error is thrown.
     *
     * @param request The request to use.
     */
    private void attemptRetry(Request<?> request, RequestError error, long stime) throws RequestError {
        // A null request cannot be retried or reported, so it fails immediately with code 4
        // instead of reaching the policy lookup.
        if (request == null) {
            throw new RequestError(4, null);
        }
        boolean retry = false;
        // A failure while reading the policy leaves retry false, so such errors end in rethrowing
        // the given error rather than retrying.
        try {
            RequestConfig r = request.getRetryPolicy();
            if (r != null) {
                long maxTime = r.getMaxRetryElapsedMs();
                // stime is the time elapsed since the first attempt began, not since this attempt.
                // With a 10000 ms limit, a failure at 4000 ms retries, while a failure at 10500 ms
                // rethrows.
                if (r.isRetryAllowed() && stime < maxTime) {
                    retry = true;
                }
            }
        } catch (Exception e) {
        }

        // Because this is called from inside performRequest's catch blocks, the thrown error
        // leaves performRequest directly; the sibling catch clauses there do not catch it.
        if (!retry) {
            throw error;
        }
        // 如果需要重试，在这里回调给调用方
        delivery.postRetry(request);
    }

    /**
     * Builds host plus path from the request URL. A malformed URL, or a null policy, throws inside
     * the try and is silently ignored.
     */
    private static void logError(String why, long stime, Request<?> request) {
        if (!ExpressConstants.enableFeature) {
            return;
        }
        try {
            URL u = new URL(request.getUrl());
            String host = u.getHost() + u.getPath();
            String.format(ReflectHelper.decodeString(""),
                    host, stime,
                    why == null ? ReflectHelper.decodeString("") : why, request.getRetryPolicy().getTimeoutMs(),
                    request.getRetryPolicy().getRetryCount());
        } catch (Exception e2) {

        }
    }

    /**
     * @param request params for the request
     */
    @Override
    public final ErrorDetail performRequest(Request<?> request) throws RequestError {
        byte[] result = null;
        HttpResponse httpResponse = null;
        // A null request yields a null result rather than an exception, unlike attemptRetry, which
        // throws for null.
        if (request == null) {
            return null;
        }

        // Taken once before any attempt, so every later cost value is cumulative across retries.
        // This is what attemptRetry compares against the maximum elapsed time.
        long requestStart = SystemClock.elapsedRealtime();
        RequestConfig r2 = request.getRetryPolicy();
        int reTryCount = 0;

        // Without a policy the retry count stays 0 and the single-attempt branch is used.
        if (r2 != null) {
            reTryCount = r2.getRetryCount();
        }

        // Only a positive retry count enables the loop; zero or a negative count means one attempt
        // whose errors are thrown at once.
        if (reTryCount > 0) {

            // Cancellation is checked only between attempts. An attempt already in flight runs to
            // completion or failure first.
            while (!request.isCanceled()) {
                // 每次尝试都重新开始
                result = null;
                // Clearing both values matters because the IOException handler decides its error
                // code from them. A stale response from an earlier attempt would otherwise be
                // misread as belonging to this one.
                httpResponse = null;
                try {
                    request.prepareHeaders();
                    httpResponse = httpStack.performRequest(request);//发送请求

                    int code = httpResponse.getStatusCode();

                    // The body is parsed before the status is checked, so error responses still
                    // have their body available when building the ErrorDetail below.
                    result = request.parseBody(httpResponse, delivery);

                    long timeSpend = SystemClock.elapsedRealtime() - requestStart;

                    logResponse(timeSpend, request, result, code);

                    // Any status outside 200 to 399 is turned into an IOException so the shared
                    // handler below classifies it. For example, a 404 with a body reaches the 4xx
                    // case there.
                    if (code < 200 || code > 399) {
                        throw new IOException();
                    }
                    return new ErrorDetail(code, result, httpResponse.getHeaders());
                } catch (SocketTimeoutException e) {
                    long cost = SystemClock.elapsedRealtime() - requestStart;
                    logError(new StringBuilder(ReflectHelper.decodeString("")).append(e.getMessage()).toString(),
                            cost, request);
                    // Each network failure type maps to its own code. If attemptRetry returns
                    // normally, the retry has been posted and the loop starts a fresh attempt.
                    attemptRetry(request, new RequestError(10, null), cost);
                } catch (ConnectTimeoutException e) {
                    long cost = SystemClock.elapsedRealtime() - requestStart;
                    logError(new StringBuilder(ReflectHelper.decodeString("")).append(e.getMessage()).toString(),
                            cost, request);
                    attemptRetry(request, new RequestError(3, null), cost);
                } catch (ConnectException e) {
                    long cost = SystemClock.elapsedRealtime() - requestStart;
                    logError(new StringBuilder(ReflectHelper.decodeString("")).append(e.getMessage()).toString(),
                            cost, request);
                    attemptRetry(request, new RequestError(12, null), cost);
                } catch (SSLProtocolException e) {
                    long cost = SystemClock.elapsedRealtime() - requestStart;
                    logError(new StringBuilder(ReflectHelper.decodeString("")).append(e.getMessage()).toString(),
                            cost, request);
                    attemptRetry(request, new RequestError(11, null), cost);
                } catch (MalformedURLException e) {
                    long cost = SystemClock.elapsedRealtime() - requestStart;
                    logError(new StringBuilder(ReflectHelper.decodeString("")).append(e.getMessage()).toString(),
                            cost, request);
                    attemptRetry(request, new RequestError(4, null), cost);
                } catch (UnknownHostException e) {
                    long cost = SystemClock.elapsedRealtime() - requestStart;
                    logError(new StringBuilder(ReflectHelper.decodeString("")).append(e.getMessage()).toString(),
                            cost, request);
                    attemptRetry(request, new RequestError(9, null), cost);
                } catch (IOException ex) {
                    long cost = SystemClock.elapsedRealtime() - requestStart;
                    logError(new StringBuilder(ReflectHelper.decodeString("")).append(ex.getMessage()).toString(),
                            cost, request);
                    // No response object means the stack failed before any status existed, so
                    // status-based classification is impossible.
                    if (httpResponse == null) {
                        attemptRetry(request, new RequestError(14, null), cost);
                        continue;
                    }

                    int statusCode = httpResponse.getStatusCode();
                    // A response whose body parsed to null is reported with code 15 instead of
                    // being classified by status.
                    if (result != null) {
                        ErrorDetail errorDetail = new ErrorDetail(statusCode, result, httpResponse.getHeaders());
                        // In this loop a 4xx status is retried if the policy allows it, whereas a
                        // 5xx status ends the request at once with the response details attached.
                        if (statusCode >= 400 && statusCode <= 499) {
                            attemptRetry(request, new RequestError(6, null), cost);
                            continue;
                        } else if (statusCode >= 500 && statusCode <= 599) {
                            // Server errors. Do not retry.
                            throw new RequestError(7, errorDetail);
                        }

                        // Reached for statuses outside 400 to 599 that still failed the 200 to 399
                        // check, such as 1xx or values above 599.
                        attemptRetry(request, new RequestError(2, null), cost);
                    } else {
                        attemptRetry(request, new RequestError(15, null), cost);
                    }
                }
            }

            // Reached only when the loop exits because the request was cancelled. Successes
            // return, and refused retries throw before this point.
            request.finish();
            delivery.postCancel(request);

            throw new RequestError(-2, null);
        } else {
            // The single-attempt path checks cancellation exactly once, before sending; after
            // that, only the outcome of this one attempt matters.
            if (request.isCanceled()) {
                request.finish();
                delivery.postCancel(request);
                throw new RequestError(-2, null);
            }
            try {
                request.prepareHeaders();
                httpResponse = httpStack.performRequest(request);//发送请求
                int responsCode = httpResponse.getStatusCode();
                result = request.parseBody(httpResponse, delivery);
                long timeSpend = SystemClock.elapsedRealtime() - requestStart;
                logResponse(timeSpend, request, result, responsCode);


                // Same accepted range as the retry loop, 200 to 399 inclusive. Anything else goes
                // through the IOException handler.
                if (responsCode >= 200 && responsCode <= 399) {
                    return new ErrorDetail(responsCode, result, httpResponse.getHeaders());
                } else {
                    throw new IOException();
                }


            } catch (SocketTimeoutException e) {
                long cost = SystemClock.elapsedRealtime() - requestStart;
                logError(new StringBuilder(ReflectHelper.decodeString(""))
                        .append(e.getMessage()).toString(), cost, request);
                throw new RequestError(10, null);
            } catch (ConnectTimeoutException e) {
                long cost = SystemClock.elapsedRealtime() - requestStart;
                logError(new StringBuilder(ReflectHelper.decodeString(""))
                        .append(e.getMessage()).toString(), cost, request);
                throw new RequestError(3, null);
            } catch (ConnectException e) {
                long cost = SystemClock.elapsedRealtime() - requestStart;
                logError(new StringBuilder(ReflectHelper.decodeString(""))
                        .append(e.getMessage()).toString(), cost, request);
                throw new RequestError(12, null);
            } catch (SSLProtocolException e) {
                long cost = SystemClock.elapsedRealtime() - requestStart;
                logError(new StringBuilder(ReflectHelper.decodeString(""))
                        .append(e.getMessage()).toString(), cost, request);
                throw new RequestError(11, null);
            } catch (MalformedURLException e) {
                long cost = SystemClock.elapsedRealtime() - requestStart;
                logError(new StringBuilder(ReflectHelper.decodeString(""))
                        .append(e.getMessage()).toString(), cost, request);
                throw new RequestError(4, null);
            } catch (UnknownHostException e) {
                long cost = SystemClock.elapsedRealtime() - requestStart;
                logError(new StringBuilder(ReflectHelper.decodeString(""))
                        .append(e.getMessage()).toString(), cost, request);
                throw new RequestError(9, null);
            } catch (IOException ex) {
                long cost = SystemClock.elapsedRealtime() - requestStart;
                logError(new StringBuilder(ReflectHelper.decodeString(""))
                        .append(ex.getMessage()).toString(), cost, request);
                // Without a response there is no status to inspect, so code 14 is thrown directly.
                if (httpResponse == null) {
                    throw new RequestError(14, null);
                }
                int statusCode = httpResponse.getStatusCode();

                // The null-body check comes before building an ErrorDetail, so the detail attached
                // below always carries a parsed body.
                if (result == null) {
                    throw new RequestError(15, null);
                }

                ErrorDetail errorDetail = new ErrorDetail(statusCode, result, httpResponse.getHeaders());
                if (statusCode >= 400 && statusCode <= 499) {
                    // Client errors. Do not retry.
                    throw new RequestError(6, errorDetail);
                } else if (statusCode >= 500 && statusCode <= 599) {
                    // Server errors. Do not retry.
                    throw new RequestError(7, errorDetail);
                }

                // Remaining statuses, those below 200 or above 599, end with code 2, and unlike
                // the retry loop they keep the response details.
                throw new RequestError(2, errorDetail);
            }
        }

    }

}
