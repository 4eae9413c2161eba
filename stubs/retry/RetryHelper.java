// Stand-in for the transport runtime's retry function type (renamed copy).
package retry;

public final class RetryHelper {
    private RetryHelper() {
    }

    public interface Operation {
        Object apply(Object input);
    }
}
