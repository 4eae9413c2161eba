// Stand-in for the data transport library's retry helper (not in this source): its step type.
package retry;

public final class RetryHelper {
    public interface Operation {
        Object apply(Object input);
    }
}
