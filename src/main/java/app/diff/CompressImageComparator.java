/*
 * Orders CompressImage items for sorting: field 1 is file size, field 2 is modification date, and
 * any other value falls back to file path.
 */
package app.diff;

import com.telvatro.phoneclean.ui.home.more.compress.database.CompressImage;

import java.util.Comparator;

// Sorts in descending order by the field selected with sortField.
public final class CompressImageComparator implements Comparator {
    public final int sortField;

    public CompressImageComparator(int sortField) {
        this.sortField = sortField;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        // Arguments are swapped in every branch to get the descending order; Long.compare avoids
        // the overflow that subtracting longs could cause.
        switch (this.sortField) {
            case 1:
                return Long.compare(
                        ((CompressImage) rhs).fileSize,
                        ((CompressImage) lhs).fileSize
                );
            case 2:
                return Long.compare(
                        ((CompressImage) rhs).dateModified,
                        ((CompressImage) lhs).dateModified
                );
            default:
                // Path order is the case-sensitive lexicographic order of String.compareTo,
                // reversed.
                return ((CompressImage) rhs).filePath
                                            .compareTo(((CompressImage) lhs).filePath);
        }
    }
}
