package analytics;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/** Base list adapter: holds the rows it was given and binds every row through the payload form. */
public abstract class LogReporter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {
    public final List<T> dataList;

    public LogReporter(List<T> dataList) {
        this.dataList = dataList;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public abstract void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads);

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }
}
