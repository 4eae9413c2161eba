package resultview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the result page's lists. */
public abstract class ResultViewHolder extends RecyclerView.ViewHolder {
    /** The rows keep no stable ids. */
    public static final int stableFlags = 0;

    protected ResultViewHolder(View itemView) {
        super(itemView);
    }
}
