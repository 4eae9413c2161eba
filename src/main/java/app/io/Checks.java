/*
 * Static pass-throughs to Kotlin's runtime helpers under several names, so a caller gets Kotlin's
 * own behaviour whichever name it uses. The equality names all behave alike, as do the not-null
 * names, and the throwing helpers end the call with an exception instead of returning.
 */
package app.io;

import kotlin.jvm.internal.Intrinsics;

/** Null and equality checks of the compiled Kotlin code; hands on to kotlin.jvm.internal.Intrinsics. */
public class Checks {
    protected Checks() {
    }

    /**
     * Handles null on both sides: two nulls are equal, one null is not, and otherwise
     * first.equals(second) decides. isEqual, matches and check below behave the same way.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean matches(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean check(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Returns -1, 0 or 1, so compare(3, 7) gives -1.
     */
    public static int compare(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    /**
     * A null on either side is written as the text null.
     */
    public static String concat(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }

    /**
     * Throws when value is null and returns normally otherwise.
     */
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void checkValueNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void checkEntry(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
