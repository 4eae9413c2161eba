/*
 * Grid adapter over a public list of scanned files; callers fill the list and then call
 * refreshList. Each bound row shows the file's formatted size and the image loaded from its path.
 * It also gets a new PhotoClickListener holding the holder, the listener at that moment and the
 * file.
 */
package photos;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvatro.phoneclean.databinding.ItemViewPhotoBinding;
import com.telvatro.phoneclean.general.ex.ViewKt;
import com.telvatro.phoneclean.utils.scanfiles.ScanFile;

import java.util.ArrayList;

import app.util2.FormatUtils;
import listener.FileActionListener;

/** The photos that can be compressed, in a grid; a tap hands the photo to {@link #listener}. */
public final class PhotoListAdapter extends RecyclerView.Adapter<PhotoViewHolder> {
    public final ArrayList<ScanFile> items = new ArrayList<>();
    public FileActionListener listener;

    /**
     * Redraws every row, since callers replace the whole list and report no finer change.
     */
    public final void refreshList() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoViewHolder(ItemViewPhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        ScanFile file = items.get(position);
        holder.binding.tvSize.setText(FormatUtils.formatSize(file.size));
        ViewKt.loadFile(holder.binding.imgIcon, file.path);
        // The listener is read when the row is bound, so rows bound before it was set keep null
        // until they are bound again.
        holder.itemView.setOnClickListener(new PhotoClickListener(holder, listener, file));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
