/*
 * Generic producer of a value of type T, taking no arguments.
 */
package supplier;

public interface Supplier<T> {
    T get();
}
