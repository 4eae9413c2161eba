package app.text;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import app.di.ProcessListFactory;

import java.util.ArrayList;

public class ListWidgetGroup extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    @Override
    public final void Q6NHZnnHhknnxBYrHjBwj(ProcessListFactory processListFactory) {
        super.Q6NHZnnHhknnxBYrHjBwj(processListFactory);
        int size = children.size();
        for (int i = 0; i < size; i++) {
            children.get(i).Q6NHZnnHhknnxBYrHjBwj(processListFactory);
        }
    }

    public void resolveChildren() {
        ArrayList<ConstraintWidget> arrayList = children;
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
    public void wYvBjn6ntkj() {
        this.children.clear();
        super.wYvBjn6ntkj();
    }
}
