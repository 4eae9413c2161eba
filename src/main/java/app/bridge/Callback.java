/*
 * Declares success and failure notifications, each with a message-carrying variant.
 */
package app.bridge;

public interface Callback {
	
	void onSuccess();
	
	void onSuccessWithMessage(String message);
	
	void onFailure();
	
	void onFailureWithMessage(String message);
}
