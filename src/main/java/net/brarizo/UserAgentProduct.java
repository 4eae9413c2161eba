/*
 * Value type pairing a product name with its version string.
 */
package net.brarizo;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class UserAgentProduct {
    public abstract String name();

    public abstract String version();
}
