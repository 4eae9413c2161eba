/*
 * Builds a user-agent string from name/version products. The products given to the constructor are
 * joined once into a fixed prefix. Each getUserAgent call then appends whatever products the
 * shared registry holds at that moment, taking a lock on the registry's set while it reads it.
 */
package net.brarizo;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class UserAgentBuilder implements UserAgentSource {
    public final String defaultUserAgent;
    public final UserAgentRegistry registry;

    public UserAgentBuilder(Set<UserAgentProduct> set, UserAgentRegistry userAgentRegistry) {
        this.defaultUserAgent = joinProducts(set);
        this.registry = userAgentRegistry;
    }

    /**
     * Writes each product as name/version, separated by single spaces in the set's iteration
     * order. For example, products (a, 1) and (b, 2) give "a/1 b/2".
     */
    public static String joinProducts(Set<UserAgentProduct> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<UserAgentProduct> it = set.iterator();
        while (it.hasNext()) {
            UserAgentProduct userAgentProduct = it.next();
            sb.append(userAgentProduct.name());
            sb.append('/');
            sb.append(userAgentProduct.version());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override // net.brarizo.UserAgentSource
    public final String getUserAgent() {
        Set entries;
        synchronized (this.registry.entries) {
            entries = Collections.unmodifiableSet(this.registry.entries);
        }
        // With nothing registered, the prefix is returned alone, so no trailing space is added.
        if (entries.isEmpty()) {
            return this.defaultUserAgent;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.defaultUserAgent);
        sb.append(' ');
        Set latestEntries;
        synchronized (this.registry.entries) {
            latestEntries = Collections.unmodifiableSet(this.registry.entries);
        }
        sb.append(joinProducts(latestEntries));
        return sb.toString();
    }
}
