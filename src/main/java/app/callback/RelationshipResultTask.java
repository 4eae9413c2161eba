/*
 * Defers one onRelationshipValidationResult call, capturing the result code, URI, verification
 * flag and extras so the thread that runs the task delivers them unchanged.
 */
package app.callback;

import android.net.Uri;
import android.os.Bundle;

public final class RelationshipResultTask implements Runnable {
    public final CallbackHost host;
    public final int resultCode;
    public final Uri uri;
    public final boolean verified;
    public final Bundle extras;

    public RelationshipResultTask(CallbackHost host, int resultCode, Uri uri, boolean verified, Bundle extras) {
        this.host = host;
        this.resultCode = resultCode;
        this.uri = uri;
        this.verified = verified;
        this.extras = extras;
    }

    @Override
    public final void run() {
        // host.callback is read when run executes, not when the task is built.
        host.callback.onRelationshipValidationResult(resultCode, uri, verified, extras);
    }
}
