// Stand-in for the SDK's transition state that app.tasks.DispatchTask hands to the waiting handler.
package app.transition;

public class TransitionRequest {
}
