// Stand-in for Firebase's component description (renamed copy): what a component provides, needs and how it is made.
package components;

import java.util.Set;

import app.strings.ComponentProvider;

public class CacheHolder<T> {
    public final String name;
    public final Set<Class<?>> providedInterfaces;
    public final Set<Dependency> dependencies;
    public final int instantiation;
    public final int type;
    public final ComponentProvider factory;
    public final Set<Class<?>> publishedEvents;

    /**
     * Keeps the caller's sets exactly as given, whereas Firebase's Component wraps each set in an
     * unmodifiable set.
     */
    public CacheHolder(String name, Set<Class<?>> providedInterfaces, Set<Dependency> dependencies, int instantiation,
                       int type, ComponentProvider factory, Set<Class<?>> publishedEvents) {
        this.name = name;
        this.providedInterfaces = providedInterfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }
}
