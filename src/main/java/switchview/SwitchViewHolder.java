package switchview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list row with an on/off switch. */
public abstract class SwitchViewHolder extends RecyclerView.ViewHolder {
    protected SwitchViewHolder(View itemView) {
        super(itemView);
    }
}
