package listeners;

import android.view.View;

import app.processlist.RunningApp;
import app.processlist.RunningAppAdapter;

/** Click of a running app's Close button: the adapter's onItemClick gets the app. */
public final class ClickHandler implements View.OnClickListener {
    public final RunningAppAdapter adapter;
    public final RunningApp app;
    public final int kind;

    public ClickHandler(RunningAppAdapter adapter, RunningApp app, int kind) {
        this.adapter = adapter;
        this.app = app;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (adapter.onItemClick != null) {
            adapter.onItemClick.invoke(app);
        }
    }
}
