/*
 * Keeps the scan page's running selection in step with item checkboxes. Each change updates the
 * activity's fileItems list and totalSize, and the select-all flag is recomputed from that total.
 * The button labels are then derived from the same total.
 */
package largefile.scan;

import com.telvatro.phoneclean.R;
import com.telvatro.phoneclean.ui.home.more.largefile.ScanLargeFilesPageActivity;
import com.telvatro.phoneclean.ui.home.more.largefile.adapter.LargeFilesAdapter;
import com.telvatro.phoneclean.ui.home.more.largefile.task.FileSearchTask;

import app.util2.SizeFormatter;
import largefile.listener.SelectionListener;
import largefile.model.LargeFileItem;

public final class FileSelectionListener implements SelectionListener {
    public final LargeFilesAdapter adapter;

    public final ScanLargeFilesPageActivity activity;

    public FileSelectionListener(LargeFilesAdapter largeFilesAdapter, ScanLargeFilesPageActivity scanLargeFilesPageActivity) {
        this.adapter = largeFilesAdapter;
        this.activity = scanLargeFilesPageActivity;
    }

    @Override
    public void onItemChecked(LargeFileItem item, boolean disableSelectAll) {
        if (item != null) {
            if (item.selected) {
                activity.fileItems.add(item);
                activity.totalSize += item.size;
            } else {
                activity.fileItems.remove(item);
                activity.totalSize -= item.size;
            }
        }

        if (!disableSelectAll) {
            // Everything counts as selected once the selected size reaches the size of all found files
            boolean allSelected = activity.totalSize == FileSearchTask.instance.getTotalSize();
            adapter.selectAll = allSelected;
            SelectionListener listener = adapter.listener;
            if (listener != null) {
                listener.updateButtons(allSelected);
            }
        }
    }

    @Override
    public void updateButtons(boolean selectAll) {

        // While everything is selected the toggle reads cancel, so pressing it again clears the
        // selection.
        ScanLargeFilesPageActivity.bindingOf(activity).viewTitle.tvSelectAll.setText(activity.getString(selectAll ? R.string.cancel : R.string.select_all));

        // Example: with one 300-byte file selected, totalSize is 300. The button is enabled and
        // shows that size in the delete_selected text. At 0 the button is disabled and shows the
        // plain delete label.
        boolean noFileSelected = activity.totalSize == 0;
        ScanLargeFilesPageActivity.bindingOf(activity).btnDelete.setEnabled(!noFileSelected);
        String deleteText = activity.getString(R.string.delete);
        if (noFileSelected) {
            ScanLargeFilesPageActivity.bindingOf(activity).btnDelete.setText(deleteText);
        } else {
            ScanLargeFilesPageActivity.bindingOf(activity).btnDelete.setText(activity.getString(R.string.delete_selected, SizeFormatter.formatSize(activity.totalSize)));
        }

    }
}
