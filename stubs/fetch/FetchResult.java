// Stand-in for Firebase Remote Config's fetch result (not in this source).
package fetch;

public final class FetchResult {
}
