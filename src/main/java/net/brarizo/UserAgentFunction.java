/*
 * Deferred factory for a user-agent product. When the container calls create, it fetches the
 * Context, lets the resolver derive the version string from it, and pairs that version with the
 * fixed name.
 */
package net.brarizo;

import android.content.Context;

import components.ComponentContainer;
import app.strings.ComponentProvider;
import components.DefaultComponentContainer;

public final class UserAgentFunction implements ComponentProvider {

    public final String name;

    public final UserAgentFactory.ContextResolver<Context> versionResolver;

    @Override // app.strings.ComponentProvider
    public final Object create(ComponentContainer container) {
        // The cast requires a DefaultComponentContainer; any other container type throws
        // ClassCastException.
        return new UserAgentProductImpl(this.name, this.versionResolver.castBasicClass((Context) ((DefaultComponentContainer) container).get(Context.class)));
    }

    public UserAgentFunction(String str, UserAgentFactory.ContextResolver<Context> contextResolver) {
        this.name = str;
        this.versionResolver = contextResolver;
    }
}
