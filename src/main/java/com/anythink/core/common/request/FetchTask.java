/*
 * Runs one HTTP exchange for a NetworkRequest on a worker thread and reports the outcome back
 * through that request. runTask first asks SdkCore whether a value is already stored under the
 * request's cache key. If one is, it reports a load error and makes no network call. Otherwise it
 * starts SDK init, signals onLoadStart and calls fetch with the request URL. fetch builds the
 * connection from the owner's method, headers and body, reads the reply, and routes it to one of
 * the owner's notifySuccess, notifyError, notifyCanceled or notifyTimeout methods. It checks the
 * owner's canceled flag before connecting, before reading a body and before following a redirect.
 */
package com.anythink.core.common.request;

import com.anythink.core.api.ErrorCode;
import com.anythink.core.common.config.Constants;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.util.AdUtils;
import com.anythink.core.common.util.thread.PrioritizedTask;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Map;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONObject;

import app.strings.QtznbGn6NEvnBYr_2;

final class FetchTask extends PrioritizedTask {

    /**
     * Request code passed unchanged to every listener and notify callback, so a caller running
     * several loads on one listener can tell their results apart.
     */
    public final int code;
    /**
     * Request that supplies URL, method, headers, body and parsing and receives every result;
     * fetch also writes the URL being fetched into its url field.
     */
    public final NetworkRequest owner;

    public FetchTask(NetworkRequest r, int code) {
        super();
        owner = r;
        this.code = code;
    }

    /**
     * Performs one request to url and, whatever happens, closes the streams and disconnects in the
     * finally block, including after an early return on cancellation. A redirect is handled by a
     * nested call to this method, which then produces the outcome instead of this call.
     */
    private void fetch(String url) {
        HttpURLConnection connection = null;
        InputStream is = null;
        InputStreamReader reader = null;
        BufferedReader bufferedReader = null;
        try {
            // Recorded before opening so that logEvent, which reports owner.url, names the URL
            // that actually failed, including a redirect target.
            owner.url = url;
            connection = (HttpURLConnection) new URL(url).openConnection();
            // 1 = POST, 2 = plain request without following redirects
            int requestMethod = owner.getRequestMethod();
            // Any method value other than 1 or 2 falls back to 2; for example a subclass returning
            // 0 gets the non-POST path with redirects handled by hand.
            if (requestMethod != 1 && requestMethod != 2) {
                requestMethod = 2;
            }
            if (requestMethod == 1) {
                connection.setDoInput(true);
                connection.setDoOutput(true);
                connection.setRequestMethod(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""));
                connection.setUseCaches(false);
            }
            if (requestMethod == 2) {
                // Automatic redirects are turned off so that 301, 302 and 307 reach the redirect
                // branch below, where the target is checked before it is followed.
                connection.setInstanceFollowRedirects(false);
            }
            Map<String, String> headers = owner.getHeaders();
            if (headers != null && headers.size() > 0) {
                for (String key : headers.keySet()) {
                    connection.addRequestProperty(key, headers.get(key));
                }
            }
            // First cancel check, made after setup but before connect, so a request canceled by
            // then never connects.
            if (owner.canceled) {
                owner.notifyCanceled(code);
                return;
            }


            // An extra header carrying AdUtils.getDefaultString is added only when SdkCore reports
            // the tag enabled.
            if (SdkCore.getInstance().isTagEnabled(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""))) {
                connection.addRequestProperty(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), AdUtils.getDefaultString());
            }


            // 设置请求超时时间
            connection.setConnectTimeout(60 * 1000);
            // 设置读取针对网络请求返回超时时间
            connection.setReadTimeout(60 * 1000);
            // Both timeouts are 60 000 ms; HttpURLConnection signals an expired connect or read
            // timeout with SocketTimeoutException, which is reported below as -1002.
            connection.connect();

            // 发起请求
            if (requestMethod == 1) {
                byte[] bytes = owner.getRequestBody();
                // A null body sends nothing. For POST the body is written after connect and the
                // stream is closed before getResponseCode reads the reply.
                if (bytes != null) {
                    OutputStream os = connection.getOutputStream();
                    os.write(bytes);
                    os.flush();
                    os.close();
                }
            }
            int statusCode = connection.getResponseCode();
            // Status 200 always counts as success; isAcceptedCode lets a subclass accept further
            // codes for the same body handling.
            boolean accepted = owner.isAcceptedCode(statusCode) || statusCode == HttpURLConnection.HTTP_OK;
            if (accepted) {

                // Second cancel check: the reply has arrived but its body is left unread.
                if (owner.canceled) {
                    owner.notifyCanceled(code);
                    return;
                }

                is = NetworkRequest.getResponseStream(connection);
                reader = new InputStreamReader(is);
                bufferedReader = new BufferedReader(reader);
                StringBuilder buffer = new StringBuilder();
                String str;
                // readLine drops line breaks, so a multi-line body reaches parsing with its lines
                // joined directly.
                while ((str = bufferedReader.readLine()) != null) {
                    buffer.append(str);
                }
                if (owner.isJsonResponse()) {
                    String string = buffer.toString().trim();
                    // A body that is not a JSON object throws here and is reported by the generic
                    // Exception catch as -9998.
                    JSONObject json = new JSONObject(string);
                    int optInt = json.optInt(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""));
                    // A status field that is 0 or absent counts as success, since optInt returns 0
                    // for a missing key. Any other value becomes error -10000, with the raw body
                    // as the description.
                    if (optInt == 0) {
                        JSONObject result = json.optJSONObject(((Constants.Config2) null).configValue);
                        // A missing payload object is replaced by an empty one, so parseResponse
                        // gets a non-null JSONObject on this path.
                        if (result == null) {
                            result = new JSONObject();
                        }
                        connection.getHeaderFields();
                        Object response = owner.parseResponse(result);
                        owner.notifySuccess(code, response);
                    } else {
                        owner.notifyError(code, -10000,
                                string, ErrorCode.getErrorCode(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), String.valueOf(optInt), string));
                    }
                } else {
                    connection.getHeaderFields();
                    // When isJsonResponse is false, parseResponse receives the trimmed body as a
                    // String rather than a JSONObject.
                    Object response = owner.parseResponse(buffer.toString().trim());
                    owner.notifySuccess(code, response);
                }
            } else if (statusCode == HttpURLConnection.HTTP_MOVED_TEMP
                    || statusCode == HttpURLConnection.HTTP_MOVED_PERM || statusCode == 307) {//307： 临时消息转移
                // Third cancel check. The redirect target is then followed only if it starts,
                // ignoring case, with the required prefix; otherwise the status code is reported
                // as an error.
                if (owner.canceled) {
                    owner.notifyCanceled(code);
                    return;
                }
                String redirectUrl = connection.getHeaderField(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""));
                if (redirectUrl != null && redirectUrl.toLowerCase().startsWith(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""))) {
                    // The nested call opens its own connection and has its own finally block;
                    // after it returns, this call's finally disconnects the original connection.
                    fetch(redirectUrl);
                } else {
                    owner.notifyError(code, statusCode,
                            QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("") + statusCode,
                            ErrorCode.getErrorCode(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), String.valueOf(statusCode), connection.getResponseMessage()));
                }
            } else {
                // On any other status the server timestamp header is read first, so that saveCache
                // inside notifyError can store it when the status is 699.
                NetworkRequest.readServerTimestamp(owner, connection);
                owner.notifyError(code, statusCode,
                        QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("") + statusCode,
                        ErrorCode.getErrorCode(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), String.valueOf(statusCode), connection.getResponseMessage()));
            }

        } catch (UnknownHostException e) {//没有网络连接
            // Unresolvable host: the owner's onError hook runs as well as notifyError, the status
            // is -1000, and nothing is passed to logEvent.
            owner.onError(ErrorCode.getErrorCode(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), e.getMessage()));
            owner.notifyError(code, -1000, QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                    ErrorCode.getErrorCode(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), e.getMessage()));
        } catch (ConnectException e) { // 拒绝连接
            // Refused connection: reported to onError and as -1001, then passed to logEvent, which
            // records it only if the owner's flags include bit 8.
            owner.onError(ErrorCode.getErrorCode(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), e.getMessage()));
            owner.notifyError(code, -1001, QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                    ErrorCode.getErrorCode(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), e.getMessage()));
            NetworkRequest.logEvent(owner, -1001, e.getMessage());
        } catch (final SSLException e) {
            // TLS failure, reported as -1006 without calling onError.
            owner.notifyError(code, -1006, QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                    ErrorCode.getErrorCode(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), e.getMessage()));
            NetworkRequest.logEvent(owner, -1006, e.getMessage());
        } catch (SocketException e) {
            owner.notifyError(code, -1007, QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                    ErrorCode.getErrorCode(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), e.getMessage()));
            NetworkRequest.logEvent(owner, -1007, e.getMessage());
        } catch (SocketTimeoutException e) {
            // Connect and read timeouts both arrive here and are reported as -1002.
            owner.notifyError(code, -1002, QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""),
                    ErrorCode.getErrorCode(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), e.getMessage()));
            NetworkRequest.logEvent(owner, -1002, e.getMessage());
        } catch (ConnectTimeoutException e) {
            // notifyTimeout builds its own error and calls saveCache with -1003; the event is also
            // passed to logEvent under -1003.
            owner.notifyTimeout(code, e);
            NetworkRequest.logEvent(owner, -1003, e.getMessage());
        } catch (OutOfMemoryError e) {
            // After a garbage collection is requested, the error is reported as -1004 with its
            // message, possibly null, as the description.
            System.gc();
            String errMsg = e.getMessage();
            if (e.getMessage() != null) {
                errMsg = e.getMessage();
            }
            owner.notifyError(code, -1004,
                    errMsg, ErrorCode.getErrorCode(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), e.getMessage()));
        } catch (StackOverflowError e) {
            // Same handling as the out-of-memory case, under code -1005.
            System.gc();
            String errMsg = e.getMessage();
            if (e.getMessage() != null) {
                errMsg = e.getMessage();
            }
            owner.notifyError(code, -1005,
                    errMsg, ErrorCode.getErrorCode(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), e.getMessage()));
        } catch (Error error) {
            // Any other Error becomes -9999; OutOfMemoryError and StackOverflowError are caught
            // above, so they keep their own codes.
            QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("");
            error.getMessage();
            System.gc();
            String errMsg = error.getMessage();
            if (error.getMessage() != null) {
                errMsg = error.getMessage();
            }
            owner.notifyError(code, -9999,
                    errMsg, ErrorCode.getErrorCode(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), error.getMessage()));
        } catch (Exception e) {
            // Remaining exceptions become -9998: JSON parse failures, a non-numeric timestamp
            // header, and exceptions thrown by parseResponse or by listener callbacks inside the
            // try.
            QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("");
            e.getMessage();
            String errorMsg = e.getMessage();
            if (e.getMessage() != null) {
                errorMsg = e.getMessage();
            }
            owner.notifyError(code, -9998,
                    errorMsg,
                    ErrorCode.getErrorCode(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), e.getMessage()));
        } finally {
            // Each close has its own try, so one failure does not skip the rest. Streams close
            // from the outer reader inward, then the connection is disconnected.
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Throwable ignored) {
            }
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Throwable ignored) {
            }
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Throwable ignored) {
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Entry point run by ThreadDispatcher. A stored value under the cache key ends the request at
     * once: the listener gets onLoadError, no connection is made, and neither onFailure nor
     * saveCache runs.
     */
    @Override
    public final void runTask() {
        try {
            SdkCore core = SdkCore.getInstance();
            if (core.hasStoredValue(owner.getCacheKey())) {
                if (owner.listener != null) {
                    owner.listener.onLoadError(code, QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("")
                            , ErrorCode.getErrorCode(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6("")));
                }
            } else {
                // startInit runs on this worker thread, before onLoadStart and before any network
                // activity.
                core.startInit();
                if (owner.listener != null) {
                    owner.listener.onLoadStart(code);
                }
                fetch(owner.getRequestUrl());
            }

        } catch (OutOfMemoryError | StackOverflowError ignored) {
            // Reached only by errors that escape fetch, for example ones thrown inside one of its
            // catch blocks. They go to the listener alone; onFailure and saveCache are not called.
            System.gc();
            String errMsg = ignored.getMessage();
            if (ignored.getMessage() != null) {
                errMsg = ignored.getMessage();
            }
            if (owner.listener != null) {
                owner.listener.onLoadError(code, errMsg,
                        ErrorCode.getErrorCode(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), ignored.getMessage()));
            }

        } catch (Exception ignored) {
            // Same listener-only reporting as above, for exceptions that escape fetch or come from
            // startInit or the cache lookup.
            String errMsg = ignored.getMessage();
            if (ignored.getMessage() != null) {
                errMsg = ignored.getMessage();
            }
            if (owner.listener != null) {
                owner.listener.onLoadError(code, errMsg,
                        ErrorCode.getErrorCode(QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), QtznbGn6NEvnBYr_2.sYMYNjZsjrNBYEcTsvs6(""), ignored.getMessage()));
            }
        }
    }
}
