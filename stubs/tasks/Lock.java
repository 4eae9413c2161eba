// Stand-in for the SDK lock whose token tasks.Task releases after running the guarded action.
package tasks;

public final class Lock {
    private Lock() {
    }

    public interface Token {
        void release();
    }
}
