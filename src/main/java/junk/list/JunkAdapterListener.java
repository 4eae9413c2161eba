/*
 * The two default methods only forward: onRequestPermission calls onPermissionClick and
 * onSelectionChanged calls updateSelection, so an implementer needs only the three abstract
 * methods.
 */
package junk.list;

/** What the junk list reports to its screen. */
public interface JunkAdapterListener {
    void onSizeChanged(long size);

    void updateSelection(long selectedSize, boolean hasSelection);

    void onPermissionClick();

    default void onRequestPermission() {
        onPermissionClick();
    }

    default void onSelectionChanged(long selectedSize, boolean hasSelection) {
        updateSelection(selectedSize, hasSelection);
    }
}
