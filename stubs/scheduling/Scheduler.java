// Stand-in for Firebase's delegating scheduler: the completion a scheduled task reports to.
package scheduling;

public final class Scheduler {
    private Scheduler() {
    }

    public interface Holder {
    }

    public static class Completion implements Holder {
        public final Outer outer = new Outer();
        public Exception error;

        public void onError(Exception exception) {
            error = exception;
        }
    }

    public static class Outer {
        public boolean done;

        public void complete(Object value) {
            done = true;
        }
    }
}
