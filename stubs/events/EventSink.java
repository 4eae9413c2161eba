// Stand-in for Firebase Crashlytics' analytics event logger type.
package events;

public interface EventSink {
}
