// Stand-in for the default Firebase Remote Config instance: the client, its executor and its value getter.
package remote;

import java.util.concurrent.Executor;

import params.ParameterHandler;
import provider.RemoteSettingsProvider;

public final class FirebaseHolder {
    private static FirebaseHolder current;

    public final RemoteSettingsProvider remote;
    public final Executor executor;
    public final ParameterHandler store;

    private FirebaseHolder(RemoteSettingsProvider remote) {
        this.remote = remote;
        this.executor = remote.executor;
        this.store = remote.store;
    }

    public static synchronized FirebaseHolder current() {
        if (current == null) {
            current = new FirebaseHolder(RemoteSettingsProvider.getInstance());
        }
        return current;
    }

    public String parse(String key) {
        return store.getString(key);
    }
}
