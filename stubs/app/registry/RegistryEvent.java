// Stand-in for Firebase's event bus event (renamed copy).
package app.registry;

public class RegistryEvent {
}
