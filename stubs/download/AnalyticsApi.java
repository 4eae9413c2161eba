// Stand-in for the IronSource SDK's file download request: the file, its source and retry settings.
package download;

import com.ironsource.sdk.storage.FileInfo;

public final class AnalyticsApi {
    public final FileInfo file;
    public final String source;
    public final int connectionTimeout;
    public final int readTimeout;
    public final String cacheDir;

    public AnalyticsApi(FileInfo file, String source, int connectionTimeout, int readTimeout, String cacheDir) {
        this.file = file;
        this.source = source;
        this.connectionTimeout = connectionTimeout;
        this.readTimeout = readTimeout;
        this.cacheDir = cacheDir;
    }
}
