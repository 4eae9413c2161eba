/*
 * Runs once to write a single PING frame on an HTTP/2 connection.
 */
package http2.connection;

import okhttp3.internal.concurrent.Task;
import okhttp3.internal.http2.Http2Connection;

public final class PingTask extends Task {
    public final Http2Connection connection;

    public PingTask(String name, Http2Connection connection) {
        // The true flag marks the task as cancelable.
        super(name, true);
        this.connection = connection;
    }

    @Override
    public final long runOnce() {
        this.connection.writePing(false, 2, 0);
        // Returning -1 tells the task runner not to schedule this task again.
        return -1L;
    }
}
