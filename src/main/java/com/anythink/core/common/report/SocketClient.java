/*
 * Process-wide holder of one TCP socket whose host and port come from AdConfig. writeMessage
 * connects lazily, frames the message with a seven-byte header and writes it. readResponse then
 * reads a single ack byte, and SendTask drives both through the static wrappers. closeSocket drops
 * the socket so the next write opens a new one.
 */
package com.anythink.core.common.report;

import app.strings.ReflectHelper;
import com.anythink.core.common.config.SdkCore;
import com.anythink.core.common.util.thread.ThreadDispatcher;
import com.anythink.core.config.AdConfig;
import com.anythink.core.config.ConfigLoader;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

public final class SocketClient {
    private final int zeroValue = 0;
    /**
     * Two fixed bytes, one type byte and four length bytes.
     */
    private final int headerSize = 7;
    private final int successCode = 1;
    private final String emptyValue = "";

    private static SocketClient instance;

    private Socket socket;

    private String host;

    private int port;

    /**
     * Outgoing frame buffer, reused across writes and grown only when a frame needs more room.
     */
    public byte[] readBuffer = null;

    public byte[] oneByte = new byte[1];

    private SocketClient() {

    }

    public static int readAck(SocketClient client) throws IOException {
        return client.readResponse();
    }

    public static synchronized SocketClient getInstance() {
        if (instance == null) {
            instance = new SocketClient();
        }

        return instance;
    }

    private void writeMessage(Message2 message) throws IOException {
        synchronized (this) {
            boolean connected = socket != null && socket.isConnected() && !socket.isClosed();
            if (!connected) {
                connect();
            }

            byte[] bodyBytes = message.getBytes();
            // A null body from Message2.gzip means nothing is written, and an empty body is
            // skipped the same way below.
            if (bodyBytes == null) {
                return;
            }

            int bodyLength = bodyBytes.length;
            if (bodyBytes.length != 0) {
                int totalLength = headerSize + bodyLength;
                if (readBuffer == null || readBuffer.length < totalLength) {
                    readBuffer = new byte[totalLength];
                }

                // Header: two fixed bytes, the message type, then the big-endian body length.
                readBuffer[0] = (byte) zeroValue;
                readBuffer[1] = 3;
                readBuffer[2] = (byte) message.getType();
                // For a 300-byte body, bytes 3 to 6 are 0, 0, 1, 44 (300 = 1*256 + 44), and the
                // frame is 307 bytes.
                readBuffer[3] = (byte) (bodyLength >>> 24 & 255);
                readBuffer[4] = (byte) (bodyLength >>> 16 & 255);
                readBuffer[5] = (byte) (bodyLength >>> 8 & 255);
                readBuffer[6] = (byte) (bodyLength >>> 0 & 255);

                System.arraycopy(bodyBytes, 0, readBuffer, headerSize, bodyBytes.length);

                OutputStream outputStream = socket.getOutputStream();
                // Only totalLength bytes are written, because the buffer may still be longer from
                // an earlier message.
                outputStream.write(readBuffer, 0, totalLength);
                outputStream.flush();
            }
        }
    }

    private void dispatch(Message2 message, Message2.Callback callback) {
        SendTask task = new SendTask(this, message, callback);
        ThreadDispatcher.getInstance().execute(task, 3);
    }

    public static void write(SocketClient client, Message2 message) throws IOException {
        client.writeMessage(message);
    }

    /**
     * Reuses an existing Socket object, with a 60-second read timeout and a 30-second connect
     * timeout. With no config, host and port keep their old values and no connection is made.
     */
    private void connect() throws IOException {
        synchronized (this) {
            if (socket == null) {
                socket = new Socket();
                socket.setSoTimeout(60000);
            }
            AdConfig config = ConfigLoader.getInstance(SdkCore.getInstance().getContext())
                    .getConfig(SdkCore.getInstance().getAppId());
            if (config != null) {
                host = config.getSocketHost();
                port = config.getSocketPort();
                socket.connect(new InetSocketAddress(host, port), 30000);
            }
        }
    }

    public static void close(SocketClient client) {
        client.closeSocket();
    }

    public static String getHost(SocketClient client) {
        return client.host;
    }

    /**
     * Errors are swallowed, and the field is cleared only when close returns normally, so the next
     * write builds a fresh Socket.
     */
    private void closeSocket() {
        synchronized (this) {
            try {
                if (socket != null) {
                    socket.close();
                    socket = null;
                }
            } catch (Exception e) {
            }
        }
    }

    public static int getPort(SocketClient client) {
        return client.port;
    }

    private boolean isConnected() {
        return socket != null && socket.isConnected() && !socket.isClosed();
    }

    /**
     * Blocks until a byte arrives or the 60-second timeout expires; end of stream becomes a
     * SocketException, so SendTask handles a closed peer through its retry path. The byte is
     * signed, so values above 127 come back negative.
     */
    private synchronized int readResponse() throws IOException {
        if (socket.getInputStream().read(oneByte, 0, 1) == -1) {
            throw new SocketException(ReflectHelper.decodeString(""));
        }
        byte result = oneByte[0];
        oneByte[0] = 0;
        return result;
    }
}
