/*
 * Declares one step of an audio processing chain that is configured with an input format, takes
 * input buffers, hands back output and reports its output format and end state.
 */
package com.anythink.basead.exoplayer.audio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.strings.ReflectHelper;

public interface AudioStage {
    /**
     * A shared zero-capacity direct buffer in native byte order, available as an empty output
     * without allocating.
     */
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    public static final class UnsupportedFormatException extends Exception {
        public UnsupportedFormatException(int sampleRate, int channelCount, int encoding) {
            // The message carries the three rejected values in order.
            super(new StringBuilder(ReflectHelper.decodeString("")).append(sampleRate).append(ReflectHelper.decodeString("")).append(channelCount).append(ReflectHelper.decodeString("")).append(encoding).toString());
        }
    }

    boolean configure(int sampleRate, int channelCount, int encoding) throws UnsupportedFormatException;

    void flush();

    ByteBuffer getOutput();

    int getOutputChannelCount();

    int getOutputEncoding();

    int getOutputSampleRate();

    boolean isActive();

    boolean isEnded();

    void queueEndOfStream();

    void queueInput(ByteBuffer byteBuffer);

    void reset();
}
