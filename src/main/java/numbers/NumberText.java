/*
 * Static helper that returns an int's decimal text; for example, -42 gives "-42".
 */
package numbers;

public final class NumberText {
    private NumberText() {
    }

    public static String toText(int value) {
        return String.valueOf(value);
    }
}
