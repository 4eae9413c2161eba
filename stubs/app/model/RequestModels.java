// Stand-in for Firebase Crashlytics' session data parts: the development platform provider that RequestConfig's app data names.
package app.model;

public final class RequestModels {
    private RequestModels() {
    }

    public abstract static class Credentials2 {
    }
}
