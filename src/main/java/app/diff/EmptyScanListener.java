/*
 * Supplies a media scanner completion listener that ignores every result; it holds no state, so
 * the single shared INSTANCE serves all uses.
 */
package app.diff;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class EmptyScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final EmptyScanListener INSTANCE = new EmptyScanListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // no-op
    }
}
