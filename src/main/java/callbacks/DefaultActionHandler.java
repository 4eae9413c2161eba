/*
 * ActionHandler whose handle call runs ReflectHelper.decodeString, then sets the default Logger's
 * state to 3, and never invokes the given callback.
 */
package callbacks;

import androidx.annotation.Nullable;

import logging.Logger;

import app.strings.ReflectHelper;

public final class DefaultActionHandler implements ActionHandler {
    
    @Override
    public final void handle(@Nullable ResultCallback callback) {
        final Logger connectionMonitor = Logger.DEFAULT;
        ReflectHelper.decodeString("");
        connectionMonitor.setState(3);
    }
}
