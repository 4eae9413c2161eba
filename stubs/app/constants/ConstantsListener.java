// Stand-in for the Facebook SDK's file download callback (not in this source).
package app.constants;

import java.io.File;

public final class ConstantsListener {
    private ConstantsListener() {
    }

    public interface FileCallback {
        void onFileReady(File file);
    }
}
