/*
 * Null-tolerant text checks. Null counts as both empty and blank, and startsWith is false when
 * either argument is null.
 */
package text;

/**
 * 字符串判断工具
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isBlank(CharSequence text) {
        // trim strips every char up to U+0020, so tabs and newlines count as blank, but a
        // non-breaking space does not.
        return text == null || text.toString().trim().isEmpty();
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        // regionMatches returns false rather than throwing when prefix is longer than text, and an
        // empty prefix matches any non-null text.
        return text != null && prefix != null && text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static boolean matches(String text, String prefix, boolean ignoreCase) {
        return startsWith(text, prefix, ignoreCase);
    }
}
