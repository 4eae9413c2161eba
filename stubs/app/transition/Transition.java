// Stand-in for the SDK's transition callback that app.tasks.DispatchTask resumes.
package app.transition;

public final class Transition {
    private Transition() {
    }

    public interface Handler {
        void onTransition(TransitionRequest request);
    }
}
