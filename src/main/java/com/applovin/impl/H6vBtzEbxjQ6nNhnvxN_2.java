/*
 * Click listener holding three objects whose types depend on the mode. Mode 0 forwards them and
 * the clicked view to a static t9 call. Mode 1 reports an image tap from a photo row to a file
 * action listener. Any other mode toggles a large file item's selection, adjusts its group's
 * running size, refreshes that group's row and then runs a callback.
 */
package com.applovin.impl;

import android.app.Activity;
import android.view.View;

import app.largefile.adapter.ImageVideoViewHolder;
import kotlin.jvm.functions.Function0;
import com.telvatro.phoneclean.ui.home.more.compress.database.CompressImage;
import com.telvatro.phoneclean.ui.home.more.largefile.adapter.LargeFilesAdapter;
import com.telvatro.phoneclean.ui.home.more.largefile.data.LargeFilesType;
import com.telvatro.phoneclean.ui.home.more.largefile.task.FileSearchTask;
import largefile.model.FileGroup;
import largefile.model.LargeFileItem;
import listener.FileActionListener;
import photos.PhotoViewHolder;

public final class H6vBtzEbxjQ6nNhnvxN_2 implements View.OnClickListener {
    // selects which click handling onClick runs
    public final int hxzjHMn;
    /**
     * The three stored objects are cast per mode, so the constructor's argument order must match
     * what that mode expects, for example item, holder and callback for the default mode.
     */
    public final Object xMNYnN6nYxkzQnwxYxwn;
    public final Object QNQzNwxNv6wrYv6zw;
    public final Object kxnNrBtEwGkjkhx;

    public H6vBtzEbxjQ6nNhnvxN_2(Object first, Object second, Object third, int mode) {
        this.hxzjHMn = mode;
        this.xMNYnN6nYxkzQnwxYxwn = first;
        this.QNQzNwxNv6wrYv6zw = second;
        this.kxnNrBtEwGkjkhx = third;
    }

    @Override
    public final void onClick(View view) {
        switch (this.hxzjHMn) {
            case 0:
                t9.kwxMYjYMxvB((t9) this.xMNYnN6nYxkzQnwxYxwn, (Activity) this.QNQzNwxNv6wrYv6zw, (com.applovin.impl.sdk.j) this.kxnNrBtEwGkjkhx, view);
                return;
            case 1: {
                PhotoViewHolder holder = (PhotoViewHolder) this.xMNYnN6nYxkzQnwxYxwn;
                FileActionListener listener = (FileActionListener) this.QNQzNwxNv6wrYv6zw;
                CompressImage compressImage = (CompressImage) this.kxnNrBtEwGkjkhx;
                // no image is passed while the icon has no drawable
                if (holder.binding.imgIcon.getDrawable() == null) {
                    holder.getAdapterPosition();
                    listener.onImageClick(null);
                } else {
                    holder.getAdapterPosition();
                    listener.onImageClick(compressImage);
                }
                return;
            }
            default: {
                LargeFileItem item = (LargeFileItem) this.xMNYnN6nYxkzQnwxYxwn;
                ImageVideoViewHolder imageVideoViewHolder = (ImageVideoViewHolder) this.QNQzNwxNv6wrYv6zw;
                Function0 function0 = (Function0) this.kxnNrBtEwGkjkhx;
                int viewType = ImageVideoViewHolder.VIEW_TYPE;
                item.selected = !item.selected;
                boolean selected = item.selected;
                LargeFilesType type = item.type;
                long size = item.size;
                FileSearchTask.Companion companion = FileSearchTask.Companion;
                // The group comes from the shared FileSearchTask instance and is keyed by the
                // item's type, so all items of one type adjust the same total.
                FileGroup group = (FileGroup) FileSearchTask.instance.getFileGroups().get(type);
                // keep the group's selected total in step with the item
                if (selected) {
                    // For example, selecting a 5,000-byte item raises maxSize by 5,000, and
                    // deselecting it takes the same 5,000 back off, so repeated toggles cancel
                    // out.
                    group.maxSize += size;
                } else {
                    group.maxSize -= size;
                }
                LargeFilesAdapter adapter = imageVideoViewHolder.adapter;
                // indexOf returns -1 when the group is not among the adapter's items, and in that
                // case no row is refreshed.
                int indexOf = adapter.items.indexOf(group);
                if (indexOf != -1) {
                    adapter.notifyItemChanged(indexOf);
                }
                // The callback runs after the model and row update, so anything it reads sees the
                // new selection and total.
                function0.invoke();
                return;
            }
        }
    }
}
