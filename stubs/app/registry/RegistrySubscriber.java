// Stand-in for Firebase's event bus subscriber (renamed copy).
package app.registry;

public interface RegistrySubscriber {
    void onEvent(RegistryEvent event);
}
