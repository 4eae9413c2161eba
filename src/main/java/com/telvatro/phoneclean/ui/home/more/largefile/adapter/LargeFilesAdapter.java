/*
 * Feeds the large-file scan list from one flat list that mixes FileGroup headers with
 * LargeFileItem entries, and each item's class and type pick one of three row layouts. Images and
 * videos become square grid cells, audio and documents become text rows, and anything else is a
 * header. A bind without payloads fills the whole row and wires its click listeners, while a bind
 * with payloads only refreshes the selection switch. notifyItemsChanged passes a null payload, so
 * every row is fully rebound.
 */
package com.telvatro.phoneclean.ui.home.more.largefile.adapter;

import largefile.model.FileGroup;
import largefile.model.LargeFileItem;

import app.largefile.adapter.FileViewHolder;
import app.largefile.adapter.HeaderViewHolder;
import app.largefile.adapter.ImageVideoViewHolder;
import app.largefile.adapter.ItemCheckListener;

import largefile.listener.SelectionListener;

import analytics.LogReporter;

import app.util2.FormatUtils;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.H6vBtzEbxjQ6nNhnvxN_2;
import com.telvatro.phoneclean.R;
import com.telvatro.phoneclean.databinding.ItemViewFileAudioDocumentBinding;
import com.telvatro.phoneclean.databinding.ItemViewFileHeaderBinding;
import com.telvatro.phoneclean.databinding.ItemViewFileImageVideoBinding;
import com.telvatro.phoneclean.general.ex.ViewKt;
import com.telvatro.phoneclean.ui.home.more.largefile.data.LargeFilesType;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.text.Regex;

import app.strings.ReflectHelper;

public final class LargeFilesAdapter extends LogReporter<RecyclerView.ViewHolder, Object> {
    public SelectionListener listener;
    public final RecyclerView recyclerView;
    public boolean selectAll;
    /**
     * Holds FileGroup and LargeFileItem objects in display order. getItemCount and every bind read
     * this list, not the empty list given to the superclass, and any other element type fails the
     * casts in onBindViewHolder.
     */
    public final ArrayList items = new ArrayList();

    public LargeFilesAdapter(RecyclerView recyclerView) {
        super(EmptyList.INSTANCE);
        this.recyclerView = recyclerView;
    }

    public static void notifyItemsChanged(LargeFilesAdapter adapter) {
        // A null payload makes RecyclerView take the full-bind path for every row, so names, sizes
        // and icons are redrawn as well as the switches.
        adapter.notifyItemRangeChanged(0, adapter.items.size(), null);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Maps items to view types: a LargeFileItem of type AUDIO or DOCS gives 3, any other
        // LargeFileItem, such as VIDEO, gives 2, and anything else, such as a FileGroup, gives 1.
        Object item = this.items.get(position);
        if (item instanceof LargeFileItem) {
            LargeFileItem largeFileItem = (LargeFileItem) item;
            if (LargeFilesType.AUDIO == largeFileItem.type || LargeFilesType.DOCS == largeFileItem.type) {
                return 3;
            }
            return 2;
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Empty or null payloads mean a full bind, which for file rows sets text, icon, switch
        // state and both click listeners.
        if (payloads == null || payloads.isEmpty()) {
            if (holder instanceof HeaderViewHolder) {
                ((HeaderViewHolder) holder).bind((FileGroup) this.items.get(position), position);
                return;
            } else if (holder instanceof FileViewHolder) {
                FileViewHolder fileViewHolder = (FileViewHolder) holder;
                LargeFileItem largeFileItem = (LargeFileItem) this.items.get(position);
                // The select callback captures the adapter and the position at bind time.
                LargeFilesAdapterBindData1 selectAction = new LargeFilesAdapterBindData1(this, position);
                if (largeFileItem != null) {
                    fileViewHolder.binding.tvFileName.setText(largeFileItem.path);
                    // The info line fills the file_info string with the formatted size and the
                    // last-modified time formatted by DateUtils.
                    fileViewHolder.binding.tvFileInfo.setText(fileViewHolder.itemView.getContext().getString(R.string.file_info, FormatUtils.formatSize(largeFileItem.size), DateUtils.formatDateTime(fileViewHolder.itemView.getContext(), largeFileItem.lastModified, 65540)));
                    fileViewHolder.binding.switchSelected.setChecked(largeFileItem.selected);
                    String path = largeFileItem.path;
                    LargeFilesType type = largeFileItem.type;
                    // Audio always gets the audio icon. Other files are tested against three
                    // patterns in order for the pdf, doc and xls icons, the first match winning,
                    // and fall back to txt. Regex.matches needs the whole path to match, so a
                    // pattern that hits only part of it does not count.
                    fileViewHolder.binding.imgIcon.setImageResource(LargeFilesType.AUDIO == type ? R.drawable.tool_audio : new Regex(ReflectHelper.decodeString("")).matches(path) ? R.drawable.tool_pdf : new Regex(ReflectHelper.decodeString("")).matches(path) ? R.drawable.tool_doc : new Regex(ReflectHelper.decodeString("")).matches(path) ? R.drawable.tool_xls : R.drawable.tool_txt);
                    fileViewHolder.binding.switchSelected.setOnClickListener(new ItemCheckListener(largeFileItem, fileViewHolder, selectAction));
                    fileViewHolder.itemView.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.sYMYNjZsjrNBYEcTsvs6_2(fileViewHolder, 12));
                }
                return;
            } else if (holder instanceof ImageVideoViewHolder) {
                ImageVideoViewHolder imageVideoViewHolder = (ImageVideoViewHolder) holder;
                LargeFileItem largeFileItem = (LargeFileItem) this.items.get(position);
                LargeFilesAdapterBindData2 selectAction = new LargeFilesAdapterBindData2(this, position);
                if (largeFileItem != null) {
                    imageVideoViewHolder.binding.tvSize.setText(FormatUtils.formatSize(largeFileItem.size));
                    imageVideoViewHolder.binding.switchSelected.setChecked(largeFileItem.selected);
                    View imageView = imageVideoViewHolder.binding.imgPlay;
                    // The play icon is shown only for videos
                    Integer playVisibility = View.VISIBLE;
                    if (!(LargeFilesType.VIDEO == largeFileItem.type)) {
                        // A null here falls back to GONE below, so non-video cells give the play
                        // icon no space.
                        playVisibility = null;
                    }
                    imageView.setVisibility(playVisibility != null ? playVisibility.intValue() : View.GONE);
                    String path = largeFileItem.name;
                    // The thumbnail is loaded from the item's name field.
                    ViewKt.loadFile(imageVideoViewHolder.binding.imgIcon, path);
                    imageVideoViewHolder.binding.switchSelected.setOnClickListener(new H6vBtzEbxjQ6nNhnvxN_2(largeFileItem, imageVideoViewHolder, selectAction, 2));
                    imageVideoViewHolder.itemView.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.HhNEnHBkMQxkvhrYHMMMcEY_2(imageVideoViewHolder, 13));
                }
                return;
            } else {
                return;
            }
        }
        // When payloads are present, file rows only get their switch refreshed and keep the name,
        // info, icon, thumbnail and listeners from the last full bind; headers are still rebound
        // in full.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind((FileGroup) this.items.get(position), position);
        } else if (holder instanceof ImageVideoViewHolder) {
            ImageVideoViewHolder imageVideoViewHolder = (ImageVideoViewHolder) holder;
            LargeFileItem largeFileItem = (LargeFileItem) this.items.get(position);
            if (largeFileItem != null) {
                imageVideoViewHolder.binding.switchSelected.setChecked(largeFileItem.selected);
            }
        } else if (holder instanceof FileViewHolder) {
            FileViewHolder fileViewHolder = (FileViewHolder) holder;
            LargeFileItem largeFileItem = (LargeFileItem) this.items.get(position);
            if (largeFileItem != null) {
                fileViewHolder.binding.switchSelected.setChecked(largeFileItem.selected);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 2 makes a grid cell and type 3 makes an audio or document row. Every other type,
        // including 1, makes a header.
        if (viewType == 2) {
            ItemViewFileImageVideoBinding binding = ItemViewFileImageVideoBinding.inflate(inflater, parent, false);
            ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
            // Three square cells per row
            layoutParams.height = (int) ((this.recyclerView.getMeasuredWidth() - FormatUtils.dpToPx(30.0f)) / 3);
            binding.getRoot().setLayoutParams(layoutParams);
            return new ImageVideoViewHolder(binding, this);
        } else if (viewType != 3) {
            ItemViewFileHeaderBinding binding = ItemViewFileHeaderBinding.inflate(inflater, parent, false);
            return new HeaderViewHolder(binding, this);
        } else {
            ItemViewFileAudioDocumentBinding binding = ItemViewFileAudioDocumentBinding.inflate(inflater, parent, false);
            return new FileViewHolder(binding, this);
        }
    }
}
