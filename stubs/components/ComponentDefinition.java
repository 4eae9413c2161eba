// Stand-in for Firebase's component description and its builder (renamed copy).
package components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.strings.ComponentProvider;

public class ComponentDefinition<T> extends CacheHolder<T> {
    ComponentDefinition(Set<Class<?>> providedInterfaces, Set<Dependency> dependencies, int type, ComponentProvider factory) {
        super(null, providedInterfaces, dependencies, 0, type, factory, Collections.emptySet());
    }

    public static <T> ComponentDefinition<T> of(T instance, Class<T> anInterface) {
        Builder builder = builder(anInterface);
        builder.factory(container -> instance);
        return builder.build();
    }

    public static Builder builder(Class<?> anInterface) {
        return new Builder(anInterface);
    }

    public static final class Builder {
        private final Set<Class<?>> providedInterfaces = new HashSet<>();
        private final Set<Dependency> dependencies = new HashSet<>();
        private ComponentProvider factory;
        public int type;

        Builder(Class<?> anInterface) {
            providedInterfaces.add(anInterface);
        }

        /**
         * Accepts a dependency on an interface the builder itself provides, whereas Firebase's
         * builder rejects that with IllegalArgumentException.
         */
        public Builder add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Builder factory(ComponentProvider factory) {
            this.factory = factory;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T> ComponentDefinition<T> build() {
            // Builds even when no factory was set, whereas Firebase throws IllegalStateException
            // for a missing factory.
            return new ComponentDefinition<>(providedInterfaces, dependencies, type, factory);
        }
    }
}
