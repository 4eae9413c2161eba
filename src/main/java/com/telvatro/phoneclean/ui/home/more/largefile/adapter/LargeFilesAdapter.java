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
    public final ArrayList items = new ArrayList();

    public LargeFilesAdapter(RecyclerView recyclerView) {
        super(EmptyList.INSTANCE);
        this.recyclerView = recyclerView;
    }

    public static void notifyItemsChanged(LargeFilesAdapter adapter) {
        adapter.notifyItemRangeChanged(0, adapter.items.size(), null);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        Object item = this.items.get(i);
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
        if (payloads == null || payloads.isEmpty()) {
            if (holder instanceof HeaderViewHolder) {
                ((HeaderViewHolder) holder).bind((FileGroup) this.items.get(position), position);
                return;
            } else if (holder instanceof FileViewHolder) {
                FileViewHolder fileViewHolder = (FileViewHolder) holder;
                Object obj = this.items.get(position);
                LargeFileItem largeFileItem = (LargeFileItem) obj;
                LargeFilesAdapterBindData1 selectAction = new LargeFilesAdapterBindData1(this, position);
                if (largeFileItem != null) {
                    fileViewHolder.binding.tvFileName.setText(largeFileItem.path);
                    fileViewHolder.binding.tvFileInfo.setText(fileViewHolder.itemView.getContext().getString(R.string.file_info, FormatUtils.formatSize(largeFileItem.size), DateUtils.formatDateTime(fileViewHolder.itemView.getContext(), largeFileItem.lastModified, 65540)));
                    fileViewHolder.binding.switchSelected.setChecked(largeFileItem.selected);
                    String path = largeFileItem.path;
                    LargeFilesType type = largeFileItem.type;
                    fileViewHolder.binding.imgIcon.setImageResource(LargeFilesType.AUDIO == type ? R.drawable.tool_audio : new Regex(ReflectHelper.decodeString("")).matches(path) ? R.drawable.tool_pdf : new Regex(ReflectHelper.decodeString("")).matches(path) ? R.drawable.tool_doc : new Regex(ReflectHelper.decodeString("")).matches(path) ? R.drawable.tool_xls : R.drawable.tool_txt);
                    fileViewHolder.binding.switchSelected.setOnClickListener(new ItemCheckListener(largeFileItem, fileViewHolder, selectAction));
                    fileViewHolder.itemView.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.sYMYNjZsjrNBYEcTsvs6_2(fileViewHolder, 12));
                }
                return;
            } else if (holder instanceof ImageVideoViewHolder) {
                ImageVideoViewHolder imageVideoViewHolder = (ImageVideoViewHolder) holder;
                Object obj2 = this.items.get(position);
                LargeFileItem largeFileItem2 = (LargeFileItem) obj2;
                LargeFilesAdapterBindData2 selectAction2 = new LargeFilesAdapterBindData2(this, position);
                if (largeFileItem2 != null) {
                    imageVideoViewHolder.binding.tvSize.setText(FormatUtils.formatSize(largeFileItem2.size));
                    imageVideoViewHolder.binding.switchSelected.setChecked(largeFileItem2.selected);
                    View imageView = imageVideoViewHolder.binding.imgPlay;
                    // The play icon is shown only for videos
                    Integer num = 0;
                    if (!(LargeFilesType.VIDEO == largeFileItem2.type)) {
                        num = null;
                    }
                    imageView.setVisibility(num != null ? num.intValue() : 8);
                    String path2 = largeFileItem2.name;
                    ViewKt.loadFile(imageVideoViewHolder.binding.imgIcon, path2);
                    imageVideoViewHolder.binding.switchSelected.setOnClickListener(new H6vBtzEbxjQ6nNhnvxN_2(largeFileItem2, imageVideoViewHolder, selectAction2, 2));
                    imageVideoViewHolder.itemView.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.HhNEnHBkMQxkvhrYHMMMcEY_2(imageVideoViewHolder, 13));
                }
                return;
            } else {
                return;
            }
        }
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind((FileGroup) this.items.get(position), position);
        } else if (holder instanceof ImageVideoViewHolder) {
            ImageVideoViewHolder imageVideoViewHolder2 = (ImageVideoViewHolder) holder;
            Object obj3 = this.items.get(position);
            LargeFileItem largeFileItem3 = (LargeFileItem) obj3;
            if (largeFileItem3 != null) {
                imageVideoViewHolder2.binding.switchSelected.setChecked(largeFileItem3.selected);
            }
        } else if (holder instanceof FileViewHolder) {
            FileViewHolder fileViewHolder2 = (FileViewHolder) holder;
            Object obj4 = this.items.get(position);
            LargeFileItem largeFileItem4 = (LargeFileItem) obj4;
            if (largeFileItem4 != null) {
                fileViewHolder2.binding.switchSelected.setChecked(largeFileItem4.selected);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        if (i == 2) {
            ItemViewFileImageVideoBinding inflate = ItemViewFileImageVideoBinding.inflate(from, parent, false);
            ViewGroup.LayoutParams layoutParams = inflate.getRoot().getLayoutParams();
            // Three square cells per row
            layoutParams.height = (int) ((this.recyclerView.getMeasuredWidth() - FormatUtils.dpToPx(30.0f)) / 3);
            inflate.getRoot().setLayoutParams(layoutParams);
            return new ImageVideoViewHolder(inflate, this);
        } else if (i != 3) {
            ItemViewFileHeaderBinding inflate2 = ItemViewFileHeaderBinding.inflate(from, parent, false);
            return new HeaderViewHolder(inflate2, this);
        } else {
            ItemViewFileAudioDocumentBinding inflate3 = ItemViewFileAudioDocumentBinding.inflate(from, parent, false);
            return new FileViewHolder(inflate3, this);
        }
    }
}
