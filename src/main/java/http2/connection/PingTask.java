package http2.connection;

import jobs.AnalyticsApi;

public final class PingTask extends AnalyticsApi {
    public final Http2Connection connection;

    public PingTask(String name, Http2Connection connection) {
        super(name, true);
        this.connection = connection;
    }

    @Override
    public final long execute() {
        this.connection.writePing(false, 2, 0);
        return -1L;
    }
}
