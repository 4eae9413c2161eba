package nativead;

/** Where a native ad row stands in its list. */
public final class AdConstants {
    /** The ad row is one of the adapter's own rows. */
    public static final int IN_ADP = 0;

    private AdConstants() {
    }
}
