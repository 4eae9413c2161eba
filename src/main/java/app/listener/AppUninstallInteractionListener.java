package app.listener;

/** Asked to uninstall the app of a package. */
public interface AppUninstallInteractionListener {
    void onUninstallRequested(String packageName);
}
