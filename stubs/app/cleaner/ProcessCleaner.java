// Stand-in for a Google transport runtime helper (not in this source): its critical-section callback.
package app.cleaner;

public final class ProcessCleaner {

    public interface Callback {
        Object execute();
    }
}
