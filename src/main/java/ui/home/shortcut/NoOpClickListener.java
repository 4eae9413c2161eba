/*
 * Supplies one shared click listener that ignores every click, for views needing a listener
 * without action.
 */
package ui.home.shortcut;

import android.view.View;

import com.telvatro.phoneclean.ui.home.HomeActivity;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        // The click has no effect.
    }
}
