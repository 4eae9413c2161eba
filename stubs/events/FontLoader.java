// Stand-in for Firebase Crashlytics' logger used while analytics is unavailable: logs nothing.
package events;

public class FontLoader implements EventSink {
}
