// Stand-in for the crash-reporting SDK's event logger used while analytics is unavailable: drops every event.
package events;

public class FontLoader implements EventSink {
}
