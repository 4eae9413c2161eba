package com.applovin.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.mediation.debugger.ui.testmode.HhNEnHBkMQxkvhrYHMMMcEY_2;
import com.telvatro.phoneclean.databinding.ItemViewFileImageVideoBinding;
import com.telvatro.phoneclean.databinding.ItemViewPhotoBinding;
import com.telvatro.phoneclean.ui.home.more.compress.database.CompressImage;
import com.telvatro.phoneclean.ui.home.more.largefile.adapter.LargeFilesAdapter;
import com.telvatro.phoneclean.ui.home.more.largefile.data.LargeFilesType;
import com.telvatro.phoneclean.ui.home.more.largefile.task.FileSearchTask;
import com.telvatro.phoneclean.utils.scanfiles.ScanFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.largefile.adapter.ImageVideoViewHolder;
import largefile.model.FileGroup;
import largefile.model.LargeFileItem;
import listener.FileActionListener;
import photos.PhotoViewHolder;
import popup.GeneralPopup;

/** The app's click handlers held by the merged holders, driven as the screens attach them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppClickHandlersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void popupExitButtonCancels() {
        GeneralPopup popup = new GeneralPopup(activity);
        List<String> calls = new ArrayList<>();
        popup.setButtons(1, 2, new GeneralPopup.Listener() {
            @Override
            public void onCancel() {
                calls.add("cancel");
            }

            @Override
            public void onConfirm() {
                calls.add("confirm");
            }
        });
        // GeneralPopup.bindView attaches this holder to its exit button
        new HhNEnHBkMQxkvhrYHMMMcEY_2(popup, 15).onClick(null);
        assertEquals(List.of("cancel"), calls);
    }

    @Test
    public void largeFileSwitchKeepsGroupSelectionInStep() {
        LargeFilesAdapter adapter = new LargeFilesAdapter(new RecyclerView(activity));
        FileGroup group = FileSearchTask.instance.getFileGroups().get(LargeFilesType.VIDEO);
        adapter.items.add(group);
        long before = group.maxSize;
        LargeFileItem item = new LargeFileItem("/sdcard/a.mp4", "a.mp4", 7_000_000L, 0L, LargeFilesType.VIDEO);
        ImageVideoViewHolder holder = new ImageVideoViewHolder(
                ItemViewFileImageVideoBinding.inflate(LayoutInflater.from(activity)), adapter);
        int[] refreshed = {0};
        // LargeFilesAdapter attaches this holder to the row's switch
        H6vBtzEbxjQ6nNhnvxN_2 handler = new H6vBtzEbxjQ6nNhnvxN_2(item, holder, (kotlin.jvm.functions.Function0<kotlin.Unit>) () -> {
            refreshed[0]++;
            return kotlin.Unit.INSTANCE;
        }, 2);

        handler.onClick(null);
        assertTrue(item.selected);
        assertEquals(before + 7_000_000L, group.maxSize);

        handler.onClick(null);
        assertEquals(before, group.maxSize);
        assertEquals(2, refreshed[0]);
    }

    @Test
    public void photoWithoutThumbnailOpensNothing() {
        PhotoViewHolder holder = new PhotoViewHolder(ItemViewPhotoBinding.inflate(LayoutInflater.from(activity)));
        List<CompressImage> opened = new ArrayList<>();
        FileActionListener listener = new FileActionListener() {
            @Override
            public void onFileClick(ScanFile file) {
            }

            @Override
            public void onImageClick(CompressImage image) {
                opened.add(image);
            }
        };
        // PhotoAdapter attaches this holder to each photo
        new H6vBtzEbxjQ6nNhnvxN_2(holder, listener, new CompressImage("/sdcard/p.jpg", 100L, 0L, 0L), 1).onClick(null);
        assertEquals(1, opened.size());
        assertNull(opened.get(0));
    }
}
