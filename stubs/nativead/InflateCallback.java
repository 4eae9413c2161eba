// Stand-in for AppLovin's native ad inflate callback type (not in this source).
package nativead;

public interface InflateCallback {
}
