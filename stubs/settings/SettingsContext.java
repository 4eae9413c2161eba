// Stand-in for the crash-reporting SDK's settings step context (renamed copy): the executor its steps run on.
package settings;

import java.util.concurrent.Executor;

public class SettingsContext {
    public Executor executor;
}
