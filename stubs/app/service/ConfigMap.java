// Stand-in for Room's observer map (renamed copy): observers and the wrappers that pass them the changed tables.
package app.service;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConfigMap {
    public final List<Map.Entry<ConfigKey, ConfigValue>> entries = new ArrayList<>();

    public interface ConfigKey {
    }

    public interface ConfigValue {
        void apply(String[] tables);
    }
}
