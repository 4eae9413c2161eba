// Stand-in for Room's invalidation tracker (renamed copy; its observer map is internal in the served Room): the observer map app.tasks.DispatchTask notifies.
package app.service;

public class ConfigStore {
    public ConfigMap configMap;

    public enum Sentinel {
        VALUE
    }

    public interface ExcludedKey {
    }
}
