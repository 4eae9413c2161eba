// Stand-in for the SDK event that the queue delivery in app.dispatch.DispatchRunnable hands to its callbacks.
package events;

public class Event {
}
