/*
 * Checks three click paths against views bound by hand: the general popup's two buttons, the
 * selection switch on a large-file row, and a tap on a photo row. Each test wires a listener that
 * records what it receives, performs the clicks, and compares the record. The large-file test also
 * follows the running size on its group, which comes from the search task's shared groups, so it
 * measures changes from whatever value the group starts with.
 */
package com.applovin.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvatro.phoneclean.AppInstance;
import com.telvatro.phoneclean.R;
import com.telvatro.phoneclean.databinding.PopGeneralBinding;
import com.telvatro.phoneclean.ui.home.more.compress.database.CompressImage;
import com.telvatro.phoneclean.ui.home.more.largefile.adapter.LargeFilesAdapter;
import com.telvatro.phoneclean.ui.home.more.largefile.data.LargeFilesType;
import com.telvatro.phoneclean.ui.home.more.largefile.task.FileSearchTask;
import com.telvatro.phoneclean.utils.scanfiles.ScanFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.largefile.adapter.ImageVideoViewHolder;
import app.photos.PhotoAdapter;
import largefile.listener.SelectionListener;
import largefile.model.FileGroup;
import largefile.model.LargeFileItem;
import listener.FileActionListener;
import photos.PhotoViewHolder;
import popup.GeneralPopup;

/** The app's click handlers held by the merged holders, clicked on the views the popup and lists attach them to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppClickHandlersTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Before
    public void attachApp() {
        // Runs before each test so that code reaching the app object finds one attached to the
        // test's context.
        AppInstance.attach();
    }

    @Test
    public void popupButtonsCancelAndConfirm() {
        GeneralPopup popup = new GeneralPopup(activity);
        List<String> calls = new ArrayList<>();
        // The two labels go to the two buttons, and the listener receives their clicks.
        popup.setButtons(R.string.cancel, R.string.delete, new GeneralPopup.Listener() {
            @Override
            public void onCancel() {
                calls.add("cancel");
            }

            @Override
            public void onConfirm() {
                calls.add("confirm");
            }
        });
        // show() stops at the hidden inflater lookup, as the screens do: the binding is inflated by hand
        popup.binding = PopGeneralBinding.inflate(popup.getLayoutInflater());
        // Attaches the button handlers to the hand-inflated binding; clicking before this would
        // reach no listener.
        popup.bindView();
        // The exit button maps to onCancel and the do button to onConfirm, and the recorded order
        // checks both.
        popup.binding.btnExit.performClick();
        popup.binding.btnDo.performClick();
        assertEquals(List.of("cancel", "confirm"), calls);
    }

    @Test
    public void largeFileSwitchKeepsGroupSelectionInStep() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        LargeFilesAdapter adapter = new LargeFilesAdapter(list);
        // The group is shared through the task's instance, so its size is read as a baseline
        // rather than assumed to be zero.
        FileGroup group = FileSearchTask.instance.getFileGroups().get(LargeFilesType.VIDEO);
        LargeFileItem item = new LargeFileItem("/sdcard/a.mp4", "a.mp4", 7_000_000L, 0L, LargeFilesType.VIDEO);
        // The group header sits at position 0 and the file at position 1, and position 1's view
        // type picks the ImageVideoViewHolder.
        adapter.items.add(group);
        adapter.items.add(item);
        List<LargeFileItem> checked = new ArrayList<>();
        adapter.listener = new SelectionListener() {
            @Override
            public void onItemChecked(LargeFileItem changed, boolean disableSelectAll) {
                checked.add(changed);
            }

            @Override
            public void updateButtons(boolean selectAll) {
            }
        };
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(1));
        // An empty payload list asks for a full bind, which attaches the switch's handler.
        adapter.onBindViewHolder(row, 1, new ArrayList<>());
        View itemSwitch = ((ImageVideoViewHolder) row).binding.switchSelected;
        long before = group.maxSize;

        // Each toggle adds or removes the file's size, so a baseline of 0 becomes 7,000,000 and
        // then returns to 0.
        itemSwitch.performClick();
        assertTrue(item.selected);
        assertEquals(before + 7_000_000L, group.maxSize);
        itemSwitch.performClick();
        assertFalse(item.selected);
        assertEquals(before, group.maxSize);
        // The listener hears both the select and the deselect, each time with the same item.
        assertEquals(List.of(item, item), checked);
    }

    @Test
    public void photoTapOpensItsImageOnceTheThumbnailIsShown() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        PhotoAdapter adapter = new PhotoAdapter(list);
        CompressImage image = new CompressImage("/sdcard/p.jpg", 100L, 0L, 0L);
        adapter.items.add(image);
        List<CompressImage> opened = new ArrayList<>();
        adapter.listener = new FileActionListener() {
            @Override
            public void onFileClick(ScanFile file) {
            }

            @Override
            public void onImageClick(CompressImage clicked) {
                opened.add(clicked);
            }
        };
        PhotoViewHolder row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);
        // Before a thumbnail drawable is set, the tap passes null to onImageClick.
        row.itemView.performClick();
        row.binding.imgIcon.setImageDrawable(new ColorDrawable(Color.GRAY));
        row.itemView.performClick();
        // Arrays.asList is used because List.of rejects a null element.
        assertEquals(Arrays.asList(null, image), opened);
    }
}
