/*
 * Supplies a new BackgroundWatcher on each get call, built from the stored context, the
 * component's background manager and a BackgroundConfig looked up in the component's injector.
 */
package app.config;

import android.content.Context;

import app.background.BackgroundConfig;
import app.inject.LogReporter;
import app.monitor.BackgroundWatcher;

import java.util.Objects;

public final class BackgroundManagerProvider implements LogReporter {
    public final AppComponent component;
    public final Context context;

    public BackgroundManagerProvider(AppComponent appComponent, Context context) {
        this.component = appComponent;
        this.context = context;
    }

    @Override
    public final Object get() {
        AppComponent component = this.component;
        // A null component fails here before any watcher is built.
        Objects.requireNonNull(component);
        return new BackgroundWatcher(this.context, component.getBackgroundManager(), (BackgroundConfig) component.injector.getInstance(BackgroundConfig.class));
    }
}
