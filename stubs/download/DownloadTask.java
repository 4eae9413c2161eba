// Stand-in for the Facebook SDK's model file download task: nothing is downloaded here, so no callback is called.
package download;

import java.io.File;

import app.constants.ConstantsListener;

public class DownloadTask {
    public final String url;
    public final File destination;
    public final ConstantsListener.FileCallback callback;

    public DownloadTask(String url, File destination, ConstantsListener.FileCallback callback) {
        this.url = url;
        this.destination = destination;
        this.callback = callback;
    }

    public void execute(String... params) {
    }

    public interface Callback {
        void loadModelFiles(File file);
    }
}
