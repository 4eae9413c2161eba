/*
 * Declares scroll callbacks that each take a scroll bundle; DispatchTask kind 0 calls
 * onVerticalScrollEvent with its flag and Bundle payload.
 */
package app.callback;

import android.os.Bundle;

import androidx.annotation.NonNull;

public interface ScrollEventListener {
    void onGreatestScrollPercentageIncreased(int scrollPercentage, @NonNull Bundle scrollBundle);

    void onVerticalScrollEvent(boolean isDirectionDown, @NonNull Bundle scrollBundle);

    void onSessionEnded(boolean legacyParam, @NonNull Bundle scrollBundle);
}
