/*
 * Wraps an already-built payload string for the socket channel: error code 1000 gives message type
 * 1, 1001 gives type 2, and any other code keeps type 1. The payload is gzipped, and an empty one
 * yields an empty array that SocketClient.writeMessage skips. onResult ignores failures, so only
 * the callback sees them.
 */
package com.anythink.core.common.report;

import android.text.TextUtils;

public final class SingleMessage extends Message2 {
    public String payload;
    public int ackCode = 1;
    public boolean needsAck = true;
    private final String tag = "b";

    public SingleMessage(String payload, int errorCode) {
        this.payload = payload;
        if (errorCode == 1000) {
            this.ackCode = 1;
        } else if (errorCode == 1001) {
            this.ackCode = 2;
        }
    }

    @Override
    public final void onResult(String errorCode, String errorMessage, String address, int port) {
    }

    @Override
    public final int getType() {
        return ackCode;
    }

    @Override
    public final int getPriority() {
        return 3;
    }

    @Override
    public final byte[] getBytes() {
        if (!TextUtils.isEmpty(payload)) {
            return Message2.gzip(payload);
        }
        return new byte[0];
    }

    @Override
    public final boolean isAsync() {
        return needsAck;
    }
}
