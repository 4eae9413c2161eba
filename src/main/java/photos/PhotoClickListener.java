/*
 * Forwards a photo item's click to a FileActionListener, and sends the bound ScanFile only when
 * the item's icon image already holds a drawable.
 */
package photos;

import android.view.View;

import com.telvatro.phoneclean.utils.scanfiles.ScanFile;

import listener.FileActionListener;

public final class PhotoClickListener implements View.OnClickListener {
    public final PhotoViewHolder holder;
    public final FileActionListener callback;
    public final ScanFile file;

    public PhotoClickListener(PhotoViewHolder holder, FileActionListener callback, ScanFile file) {
        this.holder = holder;
        this.callback = callback;
        this.file = file;
    }

    @Override
    public final void onClick(View v) {
        // An icon with no drawable yet reports null to onFileClick rather than the file.
        if (holder.binding.imgIcon.getDrawable() == null) {
            holder.getAdapterPosition();
            callback.onFileClick(null);
        } else {
            holder.getAdapterPosition();
            callback.onFileClick(file);
        }
    }
}
