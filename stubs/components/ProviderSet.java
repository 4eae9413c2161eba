// Stand-in for Firebase's lazy set of component providers: providers wait until the set is read, then add their values.
package components;

import java.util.HashSet;
import java.util.Set;

import inject.Provider;

public class ProviderSet {
    public final Set<Provider<?>> providers = new HashSet<>();
    public volatile Set<Object> values;
}
