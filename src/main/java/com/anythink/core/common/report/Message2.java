/*
 * Base type for reports sent over the shared SocketClient: subclasses supply the type byte,
 * payload bytes and flags. send wraps the message in a SendTask and queues it on ThreadDispatcher
 * at priority 3. SendTask calls getBytes while writing and onResult after a failed exchange.
 * setResult stores a code and message for subclasses to embed, and buildHeader and buildExtra hand
 * getRetryCount to RequestDataBuilder.
 */
package com.anythink.core.common.report;

import app.strings.ReflectHelper;
import com.anythink.core.common.request.RequestDataBuilder;
import com.anythink.core.common.util.thread.ThreadDispatcher;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

public abstract class Message2 {
    public static final int TYPE_1 = 1;

    public static final int TYPE_2_ALT = 2;

    public static final int TYPE_2 = 2;

    public static final int TYPE_3 = 3;

    public static final int TYPE_4 = 4;

    public int code;

    public String message;

    private final int baseFlag = 0;

    public abstract int getType();

    public abstract int getPriority();

    public abstract byte[] getBytes();

    public abstract boolean isAsync();

    /**
     * Returns null for null or empty input, which makes SocketClient.writeMessage send nothing; if
     * compression throws, whatever bytes were buffered so far are returned.
     */
    public static byte[] gzip(String source) {
        if (source == null || source.length() == 0) {
            return null;
        }

        final ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
        try {
            final OutputStream gzip = new GZIPOutputStream(localByteArrayOutputStream);
            gzip.write(source.getBytes(ReflectHelper.decodeString("")));
            // Closing writes the GZIP trailer, so toByteArray has to come after it.
            gzip.close();
        } catch (Exception localException) {
            localException.printStackTrace();
        }

        return localByteArrayOutputStream.toByteArray();
    }

    /**
     * SendTask passes an empty first argument, the error text with its stack trace, and the
     * client's host and port.
     */
    public void onResult(String errorCode, String errorMessage, String endpoint, int port) {

    }

    public final void setResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public final void send(Callback callback) {
        SocketClient client = SocketClient.getInstance();
        SendTask task = new SendTask(client, this, callback);
        ThreadDispatcher.getInstance().execute(task, 3);
    }

    public final JSONObject buildHeader() {
        return RequestDataBuilder.buildDeviceInfo(getRetryCount());
    }

    public final JSONObject buildExtra() {
        return RequestDataBuilder.buildRequestData(getRetryCount());
    }

    public int getRetryCount() {
        return 0;
    }

    public interface Callback {
        void onSuccess(Object result);

        void onError(Throwable error);
    }
}
