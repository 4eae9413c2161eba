/*
 * Single-method callback that receives a non-null string result.
 */
package callbacks;

import androidx.annotation.NonNull;

public interface ResultCallback {
    public abstract void onResult(@NonNull final String result);
}
