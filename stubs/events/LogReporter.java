// Stand-in for Firebase Crashlytics' analytics event receiver: hears an analytics event with its parameters.
package events;

import android.os.Bundle;

public interface LogReporter {
    void log(String event, Bundle params);
}
