package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.key.ScanItemKey;

/** List adapter whose rows report their clicks to onItemClick. */
public abstract class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public AdapterClickListener onItemClick;

    public interface AdapterClickListener {
        void onClick(View view, ScanItemKey key, int position);
    }
}
