/*
 * Runs once to drop a given number of buffered bytes for a stream, send RST_STREAM with CANCEL for
 * its id, and remove the stream from the connection's stream map.
 */
package http2.connection;

import java.io.IOException;
import java.util.Objects;

import app.io.Checks;
import okhttp3.internal.concurrent.Task;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.ErrorCode;
import app.strings.ReflectHelper;
import okio.Buffer;

public final class ResetStreamTask extends Task {
    public final int byteCount;
    public final Http2Connection connection;
    public final int streamId;
    public final Buffer source;

    public ResetStreamTask(String name, Http2Connection connection, int streamId, Buffer buffer, int byteCount, boolean delete) {
        super(name, true);
        this.connection = connection;
        this.streamId = streamId;
        this.source = buffer;
        this.byteCount = byteCount;
    }

    @Override
    public final long runOnce() {
        try {
            // The pushed data is discarded and the stream is cancelled.
            Objects.requireNonNull(this.connection);
            Checks.checkNotNullParameter(this.source, ReflectHelper.decodeString(""));
            // Buffer.skip throws EOFException if fewer than byteCount bytes are buffered. That
            // exception is caught below, and then the reset and the removal are both skipped.
            this.source.skip(this.byteCount);
            this.connection.getWriter().rstStream(this.streamId, ErrorCode.CANCEL);
            // The streams map is shared with other threads of the connection, so the removal holds
            // the connection's lock.
            synchronized (this.connection) {
                this.connection.getStreams$okhttp().remove(this.streamId);
            }
        } catch (IOException ignored) {
        }
        // Returning -1 means the task is not run again.
        return -1L;
    }
}
