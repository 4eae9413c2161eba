package app.util2;

/** Size and dp formatting: hands on to FormatUtils. */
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
