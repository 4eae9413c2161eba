package numbers;

/** Number-to-text helper under the name its callers use. */
public final class NumberText {
    private NumberText() {
    }

    public static String toText(int value) {
        return String.valueOf(value);
    }
}
