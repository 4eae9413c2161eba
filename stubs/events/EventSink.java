// Stand-in for the crash-reporting SDK's analytics event logger (renamed copy).
package events;

public interface EventSink {
}
