// Stand-in for Firebase's component factory interface (renamed copy): builds a component from its container.
package app.strings;

public interface ComponentProvider {
    Object create(components.ComponentContainer container);
}
