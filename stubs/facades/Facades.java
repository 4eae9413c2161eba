// Stand-in for the keep-alive SDK's facade: holds the reminder job's target (none until the SDK is set up).
package facades;

public final class Facades {
    public static final Facades INSTANCE = new Facades();
    public static final ReminderHandler remindersHandler = new ReminderHandler();
}
