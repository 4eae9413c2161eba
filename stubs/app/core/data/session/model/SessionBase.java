// Stand-in for Firebase Crashlytics' session model base: the getters the generated app.model.Session implements.
package app.core.data.session.model;

public abstract class SessionBase {
    public abstract String getName();

    public abstract String getUrl();

    public abstract long getTimestamp();

    public abstract static class SessionBuilderBase {
    }
}
