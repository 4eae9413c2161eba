// Stand-in for the AppLovin SDK's native ad callback type (not in this source).
package nativead;

public interface InflateCallback {
}
