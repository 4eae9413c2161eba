/*
 * Provides typed references to the views of the activity_large_file layout so callers avoid manual
 * id lookups. The inflate overloads create the layout and hand its root to bind, which resolves
 * nine child views by id and wraps the included title through IncludeLargeFileTitleBinding. The
 * resulting object holds only final references and keeps no other state. If any expected child is
 * absent, bind throws a NullPointerException naming that id instead of returning a partially
 * filled binding.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

/**
 * Instances are created only through bind, so every public field is non-null once an instance
 * exists.
 */
public final class ActivityLargeFileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final AppCompatButton btnDelete;
    
    @NonNull
    public final RepairLottieAnimationLayout imgAnim;
    
    @NonNull
    public final RepairLottieAnimationLayout imgCleanAnim;
    
    @NonNull
    public final ConstraintLayout layoutClean;
    
    @NonNull
    public final LinearLayout layoutEmpty;
    
    @NonNull
    public final LinearLayout layoutScan;
    
    @NonNull
    public final RecyclerView rvLargeFiles;
    
    @NonNull
    public final AppCompatTextView tvCleanTip;
    
    /**
     * Nested binding for the included title layout, built from the view found under
     * R.id.view_title rather than a raw view.
     */
    @NonNull
    public final IncludeLargeFileTitleBinding viewTitle;
    
    private ActivityLargeFileBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final AppCompatButton btnDelete, @NonNull final RepairLottieAnimationLayout imgAnim,
            @NonNull final RepairLottieAnimationLayout imgCleanAnim,
            @NonNull final ConstraintLayout layoutClean, @NonNull final LinearLayout layoutEmpty,
            @NonNull final LinearLayout layoutScan, @NonNull final RecyclerView rvLargeFiles,
            @NonNull final AppCompatTextView tvCleanTip,
            @NonNull final IncludeLargeFileTitleBinding viewTitle) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.imgAnim = imgAnim;
        this.imgCleanAnim = imgCleanAnim;
        this.layoutClean = layoutClean;
        this.layoutEmpty = layoutEmpty;
        this.layoutScan = layoutScan;
        this.rvLargeFiles = rvLargeFiles;
        this.tvCleanTip = tvCleanTip;
        this.viewTitle = viewTitle;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ActivityLargeFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no LayoutParams from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ActivityLargeFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the layout's own root instead of
        // the parent, which bind needs; parent still supplies LayoutParams for that root.
        View root = inflater.inflate(R.layout.activity_large_file, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ActivityLargeFileBinding bind(@NonNull View rootView) {
        // Looks up each child view in turn; the first missing id is reported below.
        int id;
        missingId: {
            // The order of these lookups decides which id is reported when several are missing:
            // with both btn_delete and tv_clean_tip absent, only btn_delete is named.
            id = R.id.btn_delete;
            AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }
            
            id = R.id.img_anim;
            RepairLottieAnimationLayout imgAnim = ViewBindings.findChildViewById(rootView, id);
            if (imgAnim == null) {
                break missingId;
            }
            
            id = R.id.img_clean_anim;
            RepairLottieAnimationLayout imgCleanAnim = ViewBindings.findChildViewById(rootView, id);
            if (imgCleanAnim == null) {
                break missingId;
            }
            
            id = R.id.layout_clean;
            ConstraintLayout layoutClean = ViewBindings.findChildViewById(rootView, id);
            if (layoutClean == null) {
                break missingId;
            }
            
            id = R.id.layout_empty;
            LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }
            
            id = R.id.layout_scan;
            LinearLayout layoutScan = ViewBindings.findChildViewById(rootView, id);
            if (layoutScan == null) {
                break missingId;
            }
            
            id = R.id.rv_large_files;
            RecyclerView rvLargeFiles = ViewBindings.findChildViewById(rootView, id);
            if (rvLargeFiles == null) {
                break missingId;
            }
            
            id = R.id.tv_clean_tip;
            AppCompatTextView tvCleanTip = ViewBindings.findChildViewById(rootView, id);
            if (tvCleanTip == null) {
                break missingId;
            }
            
            id = R.id.view_title;
            // The title is looked up as a plain View because its own binding class resolves the
            // children inside it.
            View viewTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewTitle == null) {
                break missingId;
            }
            // Any exception thrown while binding the included title passes out of this method
            // unchanged.
            IncludeLargeFileTitleBinding binding_viewTitle = IncludeLargeFileTitleBinding.bind(viewTitle);
            
            // Reached only after all nine lookups succeed; the root must be a ConstraintLayout or
            // the cast throws ClassCastException.
            return new ActivityLargeFileBinding((ConstraintLayout) rootView, btnDelete, imgAnim,
                    imgCleanAnim, layoutClean, layoutEmpty, layoutScan, rvLargeFiles, tvCleanTip,
                    binding_viewTitle);
        }
        // id still holds the value assigned just before the failed lookup, because each assignment
        // precedes its lookup, so the resource name matches the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the decoded prefix followed by the full resource name of the missing id.
        throw new NullPointerException(ReflectHelper.decodeString("")
                .concat(missingId));
    }
}
