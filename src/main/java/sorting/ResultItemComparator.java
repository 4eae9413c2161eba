package sorting;

import java.util.Comparator;

import largefile.model.LargeFileItem;

/** Orders large files from the largest down; other items keep their order. */
public final class ResultItemComparator implements Comparator<Object> {
    public static final ResultItemComparator INSTANCE = new ResultItemComparator();

    @Override
    public int compare(Object a, Object b) {
        if (a instanceof LargeFileItem && b instanceof LargeFileItem) {
            return Long.compare(((LargeFileItem) b).size, ((LargeFileItem) a).size);
        }
        return 0;
    }
}
