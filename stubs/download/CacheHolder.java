// Stand-in for the IronSource SDK's file downloader: there is no server, so every download reports a failure.
package download;

import android.os.Handler;
import android.os.Message;

public final class CacheHolder implements Runnable {
    private static final int DOWNLOAD_FAILED = 1019;
    private final AnalyticsApi request;
    private final Handler handler;

    public CacheHolder(AnalyticsApi request, Handler handler) {
        this.request = request;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (handler != null) {
            handler.sendMessage(Message.obtain(handler, DOWNLOAD_FAILED, request.file));
        }
    }
}
