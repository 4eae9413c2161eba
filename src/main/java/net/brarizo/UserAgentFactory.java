/*
 * Produces component definitions for UserAgentProduct: one with a fixed name and version, and one
 * whose version is computed later by UserAgentFunction from the Context the container supplies.
 */
package net.brarizo;

import android.content.Context;

import components.ComponentDefinition;
import components.Dependency;

public final class UserAgentFactory {

    public interface ContextResolver<T> {
        String castBasicClass(T t);
    }

    public static ComponentDefinition<?> create(String str, String str2) {
        return ComponentDefinition.of(new UserAgentProductImpl(str, str2), UserAgentProduct.class);
    }

    public static ComponentDefinition<?> createWithContext(String str, ContextResolver<Context> contextResolver) {
        ComponentDefinition.Builder builder = ComponentDefinition.builder(UserAgentProduct.class);
        builder.type = 1;
        // Context is declared as a dependency because UserAgentFunction.create looks it up in the
        // container.
        builder.add(Dependency.of(Context.class));
        builder.factory(new UserAgentFunction(str, contextResolver));
        return builder.build();
    }
}
