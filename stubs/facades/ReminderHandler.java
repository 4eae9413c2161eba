// Stand-in for the keep-alive SDK's reminder settings: the job service class it schedules.
package facades;

public final class ReminderHandler {
    public Class<?> destination;
}
