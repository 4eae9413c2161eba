/*
 * Decides whether a view counts as hidden. Tests run in this order: the view's own visibility,
 * alpha below 0.5, a hidden direct parent, and too little on-screen area. Then it walks up the
 * ancestors. At each level it checks siblings that come after the current view in child order. A
 * visible sibling that overlaps at least half of the target hides it if it is opaque. If the
 * sibling is a non-empty group, a recursive search does the check instead, recording its result in
 * a static flag.
 */
package com.anythink.expressad.foundation.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.strings.ReflectHelper;

public final class ViewVisibility {

    private static final String tag = ReflectHelper.decodeString("");

    /**
     * Set by isCovered and cleared by isObscured after each use; one flag is shared by all calls.
     */
    private static boolean covered = false;


    /**
     * 判断目标View是否不可见或被更高Z轴的View遮挡
     *
     * @param target    目标View
     * @param watchType 监听类型，为1时不要求最小可见面积，否则要求可见面积达到50%
     * @return 若不可见或被遮挡，返回true
     */
    public static boolean isObscured(View target, int watchType) {

        if (target.getVisibility() != View.VISIBLE) {
            return true;
        }

        if (target.getAlpha() < 0.5f) {
            return true;
        }

        if (target.getParent() != null && target.getParent() instanceof ViewGroup) {
            if (((ViewGroup) (target.getParent())).getVisibility() != View.VISIBLE) {
                return true;
            }
        }

        // For a measured 200x100 target, rate 0.5 requires a visible rectangle of at least 10000
        // px². With rate 0, any true result from getGlobalVisibleRect passes.
        float rate = 0.5f;
        if (watchType == 1) {  //监听类型为1时不要求最小可见面积，默认可见面积是50%
            rate = 0f;
        }
        Rect rect = new Rect();
        boolean visibility = target.getGlobalVisibleRect(rect)
                && (rect.bottom - rect.top) * (rect.right - rect.left)
                >= target.getMeasuredHeight() * target.getMeasuredWidth() * rate;

        ReflectHelper.decodeString("");
        ReflectHelper.decodeString("");
        if (!visibility) {
            return true;
        }

        View consider = target;

        // Stops at the top of the hierarchy, where the parent is no longer a ViewGroup.
        while (consider.getParent() instanceof ViewGroup) {
            //找出参照物在父容器的第几个元素，根据Z轴顺序,大于该index则表示处于它之上
            ViewGroup parent = (ViewGroup) consider.getParent();

            // Children after this index are drawn later in default order, so only they can lie on
            // top. If the view is not found, the index equals the child count and the loop is
            // skipped.
            int myIndex = indexOfChild(consider, parent) + 1;
            //遍历比参照物更高的View
            for (int i = myIndex; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child.getVisibility() != View.VISIBLE) {
                    continue;
                }

                // Overlap is always measured against the original target, not the current
                // ancestor.
                if (isOverlapping(target, child)) {

                    if (child instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) child;
                        if (viewGroup.getChildCount() > 0) {
                            boolean tcovered = isCovered(target, viewGroup);
                            // Cleared right away so the next sibling's search starts from false.
                            covered = false;
                            if (tcovered) {
                                return true;
                            }
                        } else {
                            if (isOpaque(child)) {
                                return true;
                            }
                        }
                    } else {
                        if (isOpaque(child)) {
                            return true;
                        }
                    }
                }
            }
            consider = parent;
        }
        return false;
    }


    private static int indexOfChild(View view, ViewGroup parent) {
        int i = 0;

        for (i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) == view) {
                break;
            }
        }
        return i;
    }

    /**
     * 该View是否具备遮挡效果
     *
     * @param view 要判断的View
     * @return 透明度大于0.5且背景透明度大于127时返回true
     */
    private static boolean isOpaque(View view) {
        boolean result = false;
        // A view with alpha at or below 0.5 never blocks. Otherwise it needs a background whose
        // alpha exceeds 127, and a view with no background returns false.
        if (view.getAlpha() <= 0.5f) {
            return false;
        }
        if (view.getBackground() != null && view.getBackground().getAlpha() > 127) {
            result = true;
        }
        return result;
    }

    /**
     * 判断两个view的重叠面积是否达到第一个view面积的一半
     *
     * @param p1 被遮挡的view
     * @param p2 可能遮挡的view
     * @return 若重叠面积不小于p1面积的一半，返回true
     */
    private static boolean isOverlapping(View p1, View p2) {

        Rect rect1 = new Rect();
        p1.getGlobalVisibleRect(rect1);

        Rect rect2 = new Rect();
        p2.getGlobalVisibleRect(rect2);

        if (Rect.intersects(rect1, rect2)) {
            // Target (0,0,100,100) and child (50,0,150,100) give width 50 and height 100. The
            // overlap is 5000 and doubled is 10000, which is at least 100*100, so the result is
            // true. The comparison uses the target's measured size, not its visible rectangle.
            int width = (Math.min(rect1.right, rect2.right) - Math.max(rect1.left, rect2.left));
            int height = (Math.min(rect1.bottom, rect2.bottom) - Math.max(rect1.top, rect2.top));
            int intersect = width * height;
            int intersectArea = intersect * 2;
            if (intersectArea >= p1.getMeasuredWidth() * p1.getMeasuredHeight()) {
                return true;
            }
        }
        return false;
    }

    // 递归检查容器内的子View是否遮挡目标，结果记录在静态标志covered中
    private static boolean isCovered(View webView, ViewGroup parentLpView) {

        for (int i = 0; i < parentLpView.getChildCount(); i++) {
            View view = parentLpView.getChildAt(i);
            if (view.getVisibility() != View.VISIBLE) {
                continue;
            }
            // Children are checked in every position, not only those drawn above the target.
            if (isOverlapping(webView, view)) {

                // An overlapping WebView counts as covering whatever its opacity.
                if (view instanceof WebView) {
                    if (view.getVisibility() == View.VISIBLE) {
                        covered = true;
                    }
                }
                if (isOpaque(view)) {
                    covered = true;
                }
                if (covered) {
                    break;
                }
                if (view instanceof ViewGroup) {
                    // The recursive return value is unused because the result is carried by the
                    // static covered flag.
                    isCovered(webView, (ViewGroup) view);
                }
            }
        }

        // The flag stays set after returning; the caller must reset it.
        return covered;
    }

}
