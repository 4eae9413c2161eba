// Stand-in for a Firebase component event (not in this source).
package app.events;

public final class Event {
}
