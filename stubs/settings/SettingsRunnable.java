// Stand-in for the crash-reporting SDK's settings step (renamed copy): the step a settings context runs with its
// provider.
package settings;

import com.google.firebase.crashlytics.internal.settings.rZnThwbhzn;

public class SettingsRunnable {
    public SettingsRunnable(SettingsContext context, rZnThwbhzn settingsProvider) {
    }
}
