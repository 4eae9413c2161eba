/*
 * Runs one write-then-acknowledge exchange for a Message2 on the shared SocketClient; an ack byte
 * of 1 means success, and the callback then receives the message. A SocketException closes the
 * socket and allows one more attempt, which reconnects because writeMessage connects when no
 * socket is open. Any remaining failure goes to message.onResult with the error text, host and
 * port, then to callback.onError.
 */
package com.anythink.core.common.report;

import app.strings.ReflectHelper;
import com.anythink.core.common.util.StackTraceUtils;
import com.anythink.core.common.util.thread.PrioritizedTask;

import java.net.SocketException;

final class SendTask extends PrioritizedTask {
    public final SocketClient client;
    public final Message2 message;
    public final Message2.Callback callback;

    public SendTask(SocketClient client, Message2 message, Message2.Callback callback) {
        this.client = client;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public final void runTask() {
        Throwable error;
        try {
            SocketClient.write(client, message);
            int ack = SocketClient.readAck(client);
            if (ack != 1) {
                // This plain Exception is not a SocketException, so a wrong ack byte skips the
                // retry and lands in the general catch.
                throw new Exception(ReflectHelper.decodeString("").concat(String.valueOf(ack)));
            }
            if (callback != null) {
                callback.onSuccess(message);
            }
            return;
        } catch (SocketException e) {
            // On a socket error, reconnect once and retry.
            SocketClient.close(client);
            try {
                SocketClient.write(client, message);
                int ack = SocketClient.readAck(client);
                if (ack != 1) {
                    throw new Exception(ReflectHelper.decodeString("").concat(String.valueOf(ack)));
                }
                if (callback != null) {
                    callback.onSuccess(message);
                }
                return;
            } catch (Throwable t) {
                error = t;
            }
        } catch (Throwable t) {
            error = t;
        }
        // Host and port are whatever the last connect read from config.
        message.onResult("", error.getMessage() + ReflectHelper.decodeString("") + StackTraceUtils.format(error.getStackTrace()),
                SocketClient.getHost(client), SocketClient.getPort(client));
        if (callback != null) {
            callback.onError(error);
        }
    }
}
