// Stand-in for the Facebook SDK's model file download (not in this source): there is no server, nothing is downloaded.
package download;

import app.constants.ConstantsListener;

import java.io.File;

public class DownloadTask {
    public DownloadTask(String url, File destination, ConstantsListener.FileCallback callback) {
    }

    public void execute(String... params) {
    }
}
