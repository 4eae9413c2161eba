/*
 * Holds an array of constraint widgets with a separate live count, and feeds them to the layout
 * grouping analyzer so a group and its dependents can be collected.
 */
package app.text;

import androidx.constraintlayout.core.widgets.analyzer.Grouping;
import androidx.constraintlayout.core.widgets.analyzer.WidgetGroup;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public class ArrayWidgetGroup extends ConstraintWidget implements Resettable {
    public ConstraintWidget[] widgets;
    public int widgetCount;

    /**
     * All counted widgets are added to decode before any dependent search starts, and only indices
     * below widgetCount are read, so slots past it are ignored.
     */
    public final void dispatch(ArrayList<WidgetGroup> arrayList, int level, WidgetGroup decode) {
        for (int i = 0; i < this.widgetCount; ++i) {
            decode.add(this.widgets[i]);
        }
        for (int i = 0; i < this.widgetCount; ++i) {
            Grouping.findDependents(this.widgets[i], level, arrayList, decode);
        }
    }

    /**
     * Starts with room for four widgets and none counted; widgetCount must never exceed
     * widgets.length, or dispatch throws ArrayIndexOutOfBoundsException.
     */
    public ArrayWidgetGroup() {
        widgets = new ConstraintWidget[4];
        widgetCount = 0;
    }

    @Override
    public void reset() {

    }
}
