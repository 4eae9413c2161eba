// Stand-in for Firebase's event callback (not in this source).
package events;

import logging.LogReporter;

public interface EventCallback {
    void HhNEnHBkMQxkvhrYHMMMcEY(LogReporter event);
}
