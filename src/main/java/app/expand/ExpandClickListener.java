/*
 * Click handler for a junk group header. It flips the group's enabled flag and inserts or removes
 * the group's child rows in adapter.rows right after the header. It then notifies that range and
 * the header. Children come from childrenByGroup, keyed by the group's startIndex. Nothing happens
 * while checkboxes are shown, when the group has no children, or when the header is no longer in
 * rows.
 */
package app.expand;

import android.view.View;

import java.util.List;

import junk.holders.HeaderHolder;
import junk.list.JunkAdapter;
import junk.selection.JunkItem;
import junk.selection.ScanState;

/** Opens or closes a junk group: its file rows follow its header in the list while it is open. */
public final class ExpandClickListener implements View.OnClickListener {
    public final Object target;
    public final Object payload;
    public final int mode;

    public ExpandClickListener(Object target, Object payload, int mode) {
        this.target = target;
        this.payload = payload;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        JunkAdapter adapter = ((HeaderHolder) target).adapter;
        ScanState group = (ScanState) payload;
        if (adapter.showCheckboxes) {
            return;
        }
        List<JunkItem> children = adapter.childrenByGroup.get(group.startIndex);
        int headerPos = adapter.rows.indexOf(group);
        if (children == null || children.isEmpty() || headerPos == -1) {
            return;
        }
        group.enabled = !group.enabled;
        if (group.enabled) {
            // Inserting at headerPos + 1 keeps the children right after their header. For example,
            // a header at 2 with 3 children fills positions 3 to 5.
            adapter.rows.addAll(headerPos + 1, children);
            adapter.notifyItemRangeInserted(headerPos + 1, children.size());
        } else {
            // removeAll matches the children by equality. The notified range assumes they still
            // sit directly after the header, as the insert above put them.
            adapter.rows.removeAll(children);
            adapter.notifyItemRangeRemoved(headerPos + 1, children.size());
        }
        // The header is redrawn as well, since its enabled flag just changed.
        adapter.notifyItemChanged(headerPos);
    }
}
