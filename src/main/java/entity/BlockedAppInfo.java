package entity;

/** One app of the notification block list and whether its notifications are blocked. */
public final class BlockedAppInfo {
    public final String packageName;
    public boolean checked;

    public BlockedAppInfo(String packageName, boolean checked) {
        this.packageName = packageName;
        this.checked = checked;
    }
}
