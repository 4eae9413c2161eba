// Stand-in for the Facebook SDK's event reporter class (the crash shield's key for the logging step in app.tasks.DispatchTask).
package app.tracking;

public final class EventReporter {
    private EventReporter() {
    }
}
