/*
 * Single abstract check that reports whether a given item passes.
 */
package coroutine.context;

public abstract class Predicate<F> {
    public abstract boolean test(F item);
}
