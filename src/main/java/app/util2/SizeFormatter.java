package app.util2;

/** FormatUtils under the name these callers use. */
public final class SizeFormatter {
    private SizeFormatter() {
    }

    public static float dpToPx(float dp) {
        return FormatUtils.dpToPx(dp);
    }

    public static String formatSize(long size) {
        return FormatUtils.formatSize(size);
    }
}
