package app.text;

import app.widgets.GroupUtils;
import app.widgets.StringDecoder;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public class ArrayWidgetGroup extends ConstraintWidget implements Resettable {
    public ConstraintWidget[] widgets;
    public int widgetCount;

    public final void dispatch(ArrayList<StringDecoder> arrayList, int level, StringDecoder decode) {
        for (int i = 0; i < this.widgetCount; ++i) {
            decode.add(this.widgets[i]);
        }
        for (int i = 0; i < this.widgetCount; ++i) {
            GroupUtils.collectDependents(this.widgets[i], level, arrayList, decode);
        }
    }

    public ArrayWidgetGroup() {
        widgets = new ConstraintWidget[4];
        widgetCount = 0;
    }

    @Override
    public void reset() {

    }
}
