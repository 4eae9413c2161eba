/*
 * Declares what a sink for decoded audio must offer: setting a format, taking buffers with
 * presentation times, reporting position and end state, and controlling pause, stop, volume,
 * session, stream type and playback parameters. Implementations report events through Callback and
 * raise the nested exceptions, each built from the numeric values involved in the failure.
 */
package com.anythink.basead.exoplayer.audio;

import app.text.CommonUtils;

import androidx.annotation.Nullable;

import com.anythink.basead.exoplayer.v;

import java.nio.ByteBuffer;

import app.strings.ReflectHelper;

public interface AudioOutput {
    /**
     * Long.MIN_VALUE serves as the "no time" marker because it cannot clash with a real
     * microsecond position.
     */
    public static final long TIME_UNSET = Long.MIN_VALUE;

    public interface Callback {
        void onReset();

        void onSessionIdChanged(int sessionId);

        /**
         * Gets a size plus two millisecond values describing the underrun.
         */
        void onUnderrun(int size, long durationMs, long elapsedMs);
    }

    public static final class StateException extends Exception {
        public final int state;

        public StateException(int state) {
            // The state number is appended to a fixed prefix and also kept in a field, so callers
            // can branch on it without parsing the message.
            super(ReflectHelper.decodeString("").concat(String.valueOf(state)));
            this.state = state;
        }
    }

    public static final class WriteException extends Exception {
        public final int errorCode;

        public WriteException(int errorCode, int sampleRate, int channelConfig, int bufferSize) {
            // The message lists the error code, sample rate, channel config and buffer size, but
            // only the error code is kept as a field.
            super(CommonUtils.appendDecoded("", new StringBuilder(ReflectHelper.decodeString("")).append(errorCode).append(ReflectHelper.decodeString("")).append(sampleRate).append(ReflectHelper.decodeString("")).append(channelConfig).append(ReflectHelper.decodeString("")).append(bufferSize)));
            this.errorCode = errorCode;
        }
    }

    public static final class SetupException extends Exception {
        public SetupException(String message) {
            super(message);
        }

        public SetupException(Throwable cause) {
            super(cause);
        }
    }

    /**
     * channelMap may be null; trimStart and trimEnd come with the format.
     */
    void configure(int encoding, int channelCount, int sampleRate, @Nullable int[] channelMap, int trimStart, int trimEnd);

    void drain();

    long getCurrentPositionUs(boolean sourceEnded);

    v getPlaybackParameters();

    void handleEndOfStream();

    boolean handleBuffer(ByteBuffer byteBuffer, long presentationTimeUs);

    boolean hasPendingData();

    boolean isEncodingSupported(int encoding);

    boolean isEnded();

    void pause();

    void playToEndOfStream();

    void release();

    void reset();

    void setAudioSessionId(int sessionId);

    void setCapabilities(Callback callback);

    void setListener(com.anythink.basead.exoplayer.b.b listener);

    v setPlaybackParameters(v parameters);

    void setStreamType(int streamType);

    void setVolume(float volume);

    void stop();
}
