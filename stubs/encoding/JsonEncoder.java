// Stand-in for Firebase Crashlytics' report JSON encoder (not in this source).
package encoding;

public final class JsonEncoder {
}
