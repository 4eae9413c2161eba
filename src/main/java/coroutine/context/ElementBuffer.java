/*
 * Abstract holder of a predicate array plus two integer counters, count and size.
 */
package coroutine.context;

public abstract class ElementBuffer<S extends Predicate<?>> {
    public int count;
    public S[] items;
    public int size;
}
