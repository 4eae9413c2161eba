// Stand-in for the default Firebase app's component lookup: hands out the remote config component.
package di;

import component.AppComponent;

public final class ComponentRegistry {
    private static final ComponentRegistry INSTANCE = new ComponentRegistry();

    public static ComponentRegistry getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> type) {
        return (T) AppComponent.INSTANCE;
    }
}
