package http2.connection;

import java.io.IOException;
import java.util.Objects;

import buffers.DataBuffer;
import app.io.Checks;
import jobs.AnalyticsApi;
import okhttp3.internal.http2.ErrorCode;
import app.strings.ReflectHelper;

public final class ResetStreamTask extends AnalyticsApi {
    public final int byteCount;
    public final Http2Connection connection;
    public final int streamId;
    public final DataBuffer source;

    public ResetStreamTask(String name, Http2Connection connection, int streamId, DataBuffer buffer, int byteCount, boolean delete) {
        super(name, true);
        this.connection = connection;
        this.streamId = streamId;
        this.source = buffer;
        this.byteCount = byteCount;
    }

    @Override
    public final long execute() {
        try {
            // The pushed data is discarded and the stream is cancelled.
            Objects.requireNonNull(this.connection.reporter);
            Checks.checkNotNullParameter(this.source, ReflectHelper.decodeString(""));
            this.source.skip(this.byteCount);
            this.connection.frameWriter.resetStream(this.streamId, ErrorCode.kwxMYjYMxvB);
            synchronized (this.connection) {
                this.connection.streams.remove(this.streamId);
            }
        } catch (IOException ignored) {
        }
        return -1L;
    }
}
