package resultview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the result page's lists. */
public abstract class ResultViewHolder extends RecyclerView.ViewHolder {
    protected ResultViewHolder(View itemView) {
        super(itemView);
    }
}
