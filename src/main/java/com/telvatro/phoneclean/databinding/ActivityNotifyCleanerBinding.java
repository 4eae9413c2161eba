/*
 * Provides typed references to the activity_notify_cleaner layout: a clean-all button, an
 * animation view, an empty-state layout, a progress bar, a list, two text views and an included
 * general title. The inflate overloads create the layout and hand its root to bind, which resolves
 * the eight children in a fixed order and wraps the title via IncludeGeneralTitleBinding. An
 * instance exists only when every lookup succeeded; otherwise bind throws a NullPointerException
 * carrying the resource name of the first missing id.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telvatro.phoneclean.R;
import com.telvatro.phoneclean.ui.view.RepairLottieAnimationLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.strings.ReflectHelper;

public final class ActivityNotifyCleanerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final AppCompatButton btnCleanAll;
    
    @NonNull
    public final RepairLottieAnimationLayout imgAnim;
    
    @NonNull
    public final LinearLayout layoutEmpty;
    
    @NonNull
    public final ProgressBar pbLoading;
    
    @NonNull
    public final RecyclerView rvNotify;
    
    @NonNull
    public final AppCompatTextView tvCleanTip;
    
    @NonNull
    public final AppCompatTextView tvTip;
    
    /**
     * Nested binding for the included title, giving access to its children without further
     * lookups.
     */
    @NonNull
    public final IncludeGeneralTitleBinding viewTitle;
    
    private ActivityNotifyCleanerBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final AppCompatButton btnCleanAll, @NonNull final RepairLottieAnimationLayout imgAnim,
            @NonNull final LinearLayout layoutEmpty, @NonNull final ProgressBar pbLoading,
            @NonNull final RecyclerView rvNotify, @NonNull final AppCompatTextView tvCleanTip,
            @NonNull final AppCompatTextView tvTip,
            @NonNull final IncludeGeneralTitleBinding viewTitle) {
        this.rootView = rootView;
        this.btnCleanAll = btnCleanAll;
        this.imgAnim = imgAnim;
        this.layoutEmpty = layoutEmpty;
        this.pbLoading = pbLoading;
        this.rvNotify = rvNotify;
        this.tvCleanTip = tvCleanTip;
        this.tvTip = tvTip;
        this.viewTitle = viewTitle;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ActivityNotifyCleanerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container LayoutParams are applied and the root is not attached.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ActivityNotifyCleanerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the layout root itself; attaching happens
        // separately below.
        View root = inflater.inflate(R.layout.activity_notify_cleaner, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ActivityNotifyCleanerBinding bind(@NonNull View rootView) {
        // Looks up each child view in turn; the first missing id is reported below.
        int id;
        missingId: {
            // The fixed lookup order decides which id is reported: with rv_notify and tv_tip both
            // absent, rv_notify is named because it is checked first.
            id = R.id.btn_clean_all;
            AppCompatButton btnCleanAll = ViewBindings.findChildViewById(rootView, id);
            if (btnCleanAll == null) {
                break missingId;
            }
            
            id = R.id.img_anim;
            RepairLottieAnimationLayout imgAnim = ViewBindings.findChildViewById(rootView, id);
            if (imgAnim == null) {
                break missingId;
            }
            
            id = R.id.layout_empty;
            LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }
            
            id = R.id.pb_loading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }
            
            id = R.id.rv_notify;
            RecyclerView rvNotify = ViewBindings.findChildViewById(rootView, id);
            if (rvNotify == null) {
                break missingId;
            }
            
            id = R.id.tv_clean_tip;
            AppCompatTextView tvCleanTip = ViewBindings.findChildViewById(rootView, id);
            if (tvCleanTip == null) {
                break missingId;
            }
            
            // tvTip and tvCleanTip are distinct lookups, so both ids must be present even though
            // both are text views.
            id = R.id.tv_tip;
            AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }
            
            id = R.id.view_title;
            // Retrieved as a plain View and handed to the included binding, which finds the
            // title's own children.
            View viewTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewTitle == null) {
                break missingId;
            }
            // Failures inside the included title's bind propagate out of this method uncaught.
            IncludeGeneralTitleBinding binding_viewTitle = IncludeGeneralTitleBinding.bind(viewTitle);
            
            // Reached only after all eight lookups succeed; a root that is not a ConstraintLayout
            // makes this cast throw ClassCastException.
            return new ActivityNotifyCleanerBinding((ConstraintLayout) rootView, btnCleanAll, imgAnim,
                    layoutEmpty, pbLoading, rvNotify, tvCleanTip, tvTip, binding_viewTitle);
        }
        // id was assigned right before the lookup that failed, so this resolves the name of the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins the decoded prefix with the full resource name of the missing id.
        throw new NullPointerException(ReflectHelper.decodeString("")
                .concat(missingId));
    }
}
