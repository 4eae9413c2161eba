// Stand-in for the SDK's intent handler that app.tasks.DispatchTask passes a received intent to.
package app.receiver;

import android.content.Intent;

public interface IntentHandler {
    void handle(Intent intent);
}
