package aditem;

/** The native ad entry of a list. */
public final class AdItem {
}
