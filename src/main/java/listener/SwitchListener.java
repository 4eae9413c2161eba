package listener;

/** Told when the block switch of an app is turned. */
public interface SwitchListener {
    void onSwitchChanged(String packageName, boolean isChecked);
}
