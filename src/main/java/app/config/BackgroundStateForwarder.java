/*
 * Listens for background-state changes and forwards returns to the foreground to the component's
 * foreground handler.
 */
package app.config;

import java.util.Objects;

public final class BackgroundStateForwarder implements AppComponent.AnalyticsApi {
    public final AppComponent component;

    public BackgroundStateForwarder(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void onBackgroundStateChanged(boolean isBackground) {
        AppComponent component = this.component;
        Objects.requireNonNull(component);
        // Only reacts when the app returns to the foreground
        if (!isBackground) {
            // The provider is queried on every foreground event; nothing is cached here.
            component.foregroundHandlerProvider.get().onForeground();
        }
    }
}
