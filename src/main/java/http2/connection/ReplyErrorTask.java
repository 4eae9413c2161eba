package http2.connection;

import java.io.IOException;

import app.io.Checks;
import jobs.AnalyticsApi;
import logs.Logs;
import okhttp3.internal.http2.ErrorCode;
import app.strings.ReflectHelper;

public final class ReplyErrorTask extends AnalyticsApi {
    public final Http2Connection connection;
    public final Http2Stream stream;

    public ReplyErrorTask(String name, Http2Connection connection, Http2Stream stream) {
        super(name, true);
        this.connection = connection;
        this.stream = stream;
    }

    @Override
    public final long execute() {
        try {
            this.connection.writer.sendReply(this.stream);
        } catch (IOException e) {
            Logs.Level level = Logs.Level;
            Logs.logger.log(Checks.concat(ReflectHelper.decodeString(""), this.connection.hostName), 4, e);
            try {
                this.stream.close(ErrorCode.kxnNrBtEwGkjkhx, e);
            } catch (IOException ignored) {
            }
        }
        return -1L;
    }
}
