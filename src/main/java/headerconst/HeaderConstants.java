package headerconst;

/** Where a header row stands in its list. */
public final class HeaderConstants {
    /** The header is one of the adapter's own rows. */
    public static final int IN_ADP = 0;

    private HeaderConstants() {
    }
}
