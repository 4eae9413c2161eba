// Stand-in for Firebase Remote Config's component: gives the default remote config client.
package component;

import provider.RemoteSettingsProvider;

public class AppComponent {
    public static final AppComponent INSTANCE = new AppComponent();

    public RemoteSettingsProvider preferences() {
        return RemoteSettingsProvider.getInstance();
    }
}
