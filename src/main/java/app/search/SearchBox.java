package app.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

/** A search field with a clear action; animatedView is the part that scales in and out. */
public class SearchBox extends FrameLayout {
    public EditText searchInput;
    public View animatedView;

    public SearchBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Called after the clear action emptied the field. */
    public void onTextCleared() {
    }
}
