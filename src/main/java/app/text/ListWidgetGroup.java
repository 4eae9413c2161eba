/*
 * Composite constraint widget that keeps an ordered list of child widgets and passes
 * solver-variable resets down to each child after resetting itself.
 */
package app.text;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import androidx.constraintlayout.core.Cache;

import java.util.ArrayList;

public class ListWidgetGroup extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    @Override
    public final void resetSolverVariables(Cache processListFactory) {
        // This widget's own variables are reset first, then each child in list order, all with the
        // same cache.
        super.resetSolverVariables(processListFactory);
        int size = children.size();
        for (int i = 0; i < size; i++) {
            children.get(i).resetSolverVariables(processListFactory);
        }
    }

    public void resolveChildren() {
        ArrayList<ConstraintWidget> arrayList = children;
        // A null list ends the walk at once; otherwise only children that are ListWidgetGroup are
        // recursed into, depth first.
        if (arrayList == null) {
            return;
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget constraintWidget = children.get(i);
            if (constraintWidget instanceof ListWidgetGroup) {
                ((ListWidgetGroup) constraintWidget).resolveChildren();
            }
        }
    }

    @Override
    public void reset() {
        // Children are cleared before the base reset, so the group holds no children afterward.
        this.children.clear();
        super.reset();
    }
}
