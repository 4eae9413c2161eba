// Stand-in for the crash-reporting SDK's analytics event receiver (renamed copy): gets an analytics event by name.
package events;

import android.os.Bundle;

public interface LogReporter {
    void log(String name, Bundle params);
}
