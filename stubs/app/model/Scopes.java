// Stand-in for Firebase Crashlytics' session data parts: the development platform provider under the name the generated Diagnostic uses.
package app.model;

public final class Scopes {
    private Scopes() {
    }

    public abstract static class Location2 extends RequestModels.Credentials2 {
    }
}
