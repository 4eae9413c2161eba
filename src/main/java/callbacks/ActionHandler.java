/*
 * Single-method contract for running an action that may report back through an optional
 * ResultCallback.
 */
package callbacks;

import androidx.annotation.Nullable;

public interface ActionHandler {
    public abstract void handle(@Nullable final ResultCallback callback);
}
