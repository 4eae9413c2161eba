package adapter;

/** What the junk group list reports to its screen. */
public interface JunkListener {
    void onSizeChanged(long size);

    void onPermissionClick();

    void onSizeUpdated(long size);
}
