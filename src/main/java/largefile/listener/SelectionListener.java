package largefile.listener;

import largefile.model.LargeFileItem;

/** What the large-file list reports when a file's check changes, and when the buttons follow the selection. */
public interface SelectionListener {
    void onItemChecked(LargeFileItem item, boolean disableSelectAll);

    void updateButtons(boolean selectAll);
}
