/*
 * Holds the product set that UserAgentBuilder reads under a lock on the set itself; any kind other
 * than 1 gives a plain HashSet with no set order.
 */
package net.brarizo;

import java.util.HashSet;
import java.util.LinkedHashSet;

public final class UserAgentRegistry {
    public static volatile UserAgentRegistry instance;

    public final HashSet entries;

    public UserAgentRegistry(int kind) {
        // kind 1 keeps insertion order
        if (kind != 1) {
            this.entries = new HashSet<>();
            return;
        }
        this.entries = new LinkedHashSet<>();
    }
}
