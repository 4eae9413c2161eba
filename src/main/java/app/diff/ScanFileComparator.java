/*
 * Orders ScanFile items for sorting: field 1 is modification time, field 2 is size, and any other
 * value is name, which differs from the numbering in CompressImageComparator.
 */
package app.diff;

import com.telvatro.phoneclean.utils.scanfiles.ScanFile;

import java.util.Comparator;

// Sorts in descending order by the field selected with sortField.
public final class ScanFileComparator implements Comparator {
    public final int sortField;

    public ScanFileComparator(int sortField) {
        this.sortField = sortField;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        switch (this.sortField) {
            case 1:
                // Swapping the arguments gives the descending order, and Long.compare avoids
                // subtraction overflow.
                return Long.compare(((ScanFile) rhs).modifiedTime,
                        ((ScanFile) lhs).modifiedTime);
            case 2:
                return Long.compare(((ScanFile) rhs).size, ((ScanFile) lhs).size);
            default:
                // Names compare case-sensitively via String.compareTo, reversed by the swapped
                // arguments.
                return ((ScanFile) rhs).name.compareTo(((ScanFile) lhs).name);
        }
    }

}
