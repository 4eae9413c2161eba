// Stand-in for androidx.collection's int-keyed sparse array (renamed copy): the parallel key and value arrays and
// the size that its callers read.
package app.collection;

public class IntSparseArray<E> {
    public int[] keys = new int[10];
    public Object[] values = new Object[10];
    public int size;
}
