package junk.list;

/** What the junk list reports to its screen. */
public interface JunkAdapterListener {
    void onSizeChanged(long size);

    void updateSelection(long selectedSize, boolean hasSelection);

    void onPermissionClick();
}
