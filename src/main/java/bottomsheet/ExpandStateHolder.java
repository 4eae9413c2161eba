/*
 * Pairs a BottomSheetBehavior with an expanded flag for use as a SheetEventSource listener; both
 * fields are final and are set only in the constructor.
 */
package bottomsheet;

import event.SheetEventSource;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * 保存底部弹窗行为和一个布尔值
 */
public final class ExpandStateHolder implements SheetEventSource.SheetEventListener {
    /**
     * 底部弹窗行为
     */
    public final BottomSheetBehavior behavior;
    public final boolean expanded;

    /**
     * 构造函数
     */
    public ExpandStateHolder(BottomSheetBehavior behavior, boolean state) {
        this.behavior = behavior;
        expanded = state;
    }

}
