// Stand-in for Firebase Crashlytics' send result (not in this source).
package shared;

public final class ResultValue {
}
