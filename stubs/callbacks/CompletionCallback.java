// Stand-in for Firebase Crashlytics' completion callback (not in this source).
package callbacks;

public interface CompletionCallback {
    void onComplete(Exception exception);
}
