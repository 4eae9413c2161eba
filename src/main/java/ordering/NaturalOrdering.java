/*
 * Comparator that orders Comparable values by their own compareTo. Its reversed method returns the
 * shared ReverseOrdering instance, whose reversed returns this singleton again.
 */
package ordering;

import java.util.Comparator;

import checks.NullChecks;
import app.strings.ReflectHelper;

public final class NaturalOrdering implements Comparator
{
    public static final NaturalOrdering INSTANCE = new NaturalOrdering();

    @Override
    public final int compare (Object first, Object second) {
        Comparable comparable = (Comparable) first;
        Comparable comparable2 = (Comparable) second;
        // A null argument is rejected here, and a non-Comparable one has already failed the cast.
        // compare(3, 5) returns a negative number.
        NullChecks.checkParameterNotNull(comparable, ReflectHelper.decodeString("2g=="));
        NullChecks.checkParameterNotNull(comparable2, ReflectHelper.decodeString("2w=="));
        return comparable.compareTo(comparable2);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed () {
        return ReverseOrdering.INSTANCE;
    }

}
