/*
 * Holds one shared instance in a public static field, which is null until assigned.
 */
package holder;

public final class InstanceHolder {
    public static InstanceHolder instance;
}
