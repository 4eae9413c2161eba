// Stand-in for the SDK's queued event that app.tasks.DispatchTask hands on.
package app.sdk;

public class QueuedEvent {
}
