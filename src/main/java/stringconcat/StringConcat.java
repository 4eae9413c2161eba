/*
 * Plain Java concatenation, in which a null argument shows up in the result as the text "null".
 */
package stringconcat;

public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
