/*
 * Comparator that gives the opposite of natural order by calling compareTo on the second argument.
 * Its reversed method returns NaturalOrdering's singleton.
 */
package ordering;

import java.util.Comparator;

import checks.NullChecks;
import app.strings.ReflectHelper;

public final class ReverseOrdering implements Comparator
{
    public static final ReverseOrdering INSTANCE = new ReverseOrdering();

    @Override
    public final int compare (Object first, Object second) {
        Comparable comparable = (Comparable) first;
        Comparable comparable2 = (Comparable) second;
        NullChecks.checkParameterNotNull(comparable, ReflectHelper.decodeString("2g=="));
        NullChecks.checkParameterNotNull(comparable2, ReflectHelper.decodeString("2w=="));
        // Swapping the operands flips the sign. compare(3, 5) evaluates 5.compareTo(3), which is
        // positive, so larger values sort first.
        return comparable2.compareTo(comparable);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed () {
        return NaturalOrdering.INSTANCE;
    }

}
