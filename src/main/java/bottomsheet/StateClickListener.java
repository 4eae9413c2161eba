/*
 * An accessibility command that moves a BottomSheetBehavior to a fixed state chosen when the
 * command is constructed.
 */
package bottomsheet;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * 点击时把保存的值传给底部弹窗行为
 */
public final class StateClickListener implements AccessibilityViewCommand {
    /**
     * 底部弹窗行为
     */
    public final BottomSheetBehavior behavior;
    /**
     * 点击时传入的值
     */
    public final int state;

    /**
     * 构造方法
     */
    public StateClickListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final boolean perform(@NonNull View view, CommandArguments arguments) {
        // The stored value goes to setState unchanged, so it should be a state that setState
        // accepts, such as BottomSheetBehavior.STATE_EXPANDED; returning true tells the
        // accessibility framework the command was handled.
        behavior.setState(state);
        return true;
    }
}
