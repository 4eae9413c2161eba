// Stand-in for Firebase Remote Config's client: keeps the defaults it is given and answers from them (no server).
package provider;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.sYMYNjZsjrNBYEcTsvs6_2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import config.ConfigHandler;
import params.ParameterHandler;
import remote.ConfigCache;

public final class RemoteSettingsProvider extends ConfigHandler {
    private static RemoteSettingsProvider instance;

    public final Context context;
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final Executor HhNEnHBkMQxkvhrYHMMMcEY = executor;
    public final ConfigCache defaultsCache = new ConfigCache();
    public final ConfigCache activatedCache = new ConfigCache();
    public final ConfigCache xxBTBnHvb = new ConfigCache();
    public final sYMYNjZsjrNBYEcTsvs6_2 wcnrnB6thZwMZcnQBns = metadataClient;
    public final ParameterHandler store = new ParameterHandler(activatedCache, defaultsCache);

    private RemoteSettingsProvider(Context context) {
        super(context);
        this.context = context;
    }

    public static synchronized RemoteSettingsProvider getInstance() {
        if (instance == null) {
            instance = new RemoteSettingsProvider(currentApplication());
        }
        return instance;
    }

    public String getString(String key) {
        return store.getString(key);
    }

    private static Context currentApplication() {
        try {
            // Unlike the library, which takes the client from the default Firebase app, this
            // reaches the Application by reflection, and a failure gives IllegalStateException.
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
