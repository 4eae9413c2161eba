package sorting;

import java.util.Comparator;

import largefile.model.LargeFileItem;

/** Orders the large files of a group from the largest down. */
public final class ResultItemComparator implements Comparator<Object> {
    public static final ResultItemComparator INSTANCE = new ResultItemComparator();

    @Override
    public int compare(Object a, Object b) {
        return Long.compare(((LargeFileItem) b).size, ((LargeFileItem) a).size);
    }
}
