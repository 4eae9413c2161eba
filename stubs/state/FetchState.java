// Stand-in for Firebase Remote Config's fetch state (not in this source).
package state;

public final class FetchState {
    public static int code;
}
