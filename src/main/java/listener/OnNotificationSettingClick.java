/*
 * Callback with a single click method that takes no arguments.
 */
package listener;

public interface OnNotificationSettingClick {
    void onClick();
}
