/*
 * Runs once to hand a new HTTP/2 stream to the connection's listener. If the listener throws
 * IOException, the error is logged at INFO level with the connection name and the stream is closed
 * with PROTOCOL_ERROR.
 */
package http2.connection;

import java.io.IOException;

import app.io.Checks;
import okhttp3.internal.concurrent.Task;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;
import okhttp3.internal.platform.Platform;
import okhttp3.internal.http2.ErrorCode;
import app.strings.ReflectHelper;

public final class ReplyErrorTask extends Task {
    public final Http2Connection connection;
    public final Http2Stream stream;

    public ReplyErrorTask(String name, Http2Connection connection, Http2Stream stream) {
        super(name, true);
        this.connection = connection;
        this.stream = stream;
    }

    @Override
    public final long runOnce() {
        try {
            this.connection.getListener$okhttp().onStream(this.stream);
        } catch (IOException e) {
            Platform.Companion level = Platform.Companion;
            level.get().log(Checks.concat(ReflectHelper.decodeString(""), this.connection.getConnectionName$okhttp()), Platform.INFO, e);
            try {
                // An IOException from close is swallowed, so no IOException escapes runOnce.
                this.stream.close(ErrorCode.PROTOCOL_ERROR, e);
            } catch (IOException ignored) {
            }
        }
        // Returning -1 means the task is not run again.
        return -1L;
    }
}
