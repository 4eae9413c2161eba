/*
 * Provides typed references to the activity_notify_block layout, which has a progress bar, a list,
 * a tip text and an included general title. The inflate overloads build the view tree and pass its
 * root to bind, which resolves each child by id and wraps the title through
 * IncludeGeneralTitleBinding. If any lookup fails, bind throws a NullPointerException naming the
 * missing id, so an instance always has every field set.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telvatro.phoneclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.strings.ReflectHelper;

public final class ActivityNotifyBlockBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final ProgressBar pbLoading;
    
    @NonNull
    public final RecyclerView rvNotificationApp;
    
    @NonNull
    public final AppCompatTextView tvTip;
    
    /**
     * Nested binding over the included title, shared in type with the other screens that use
     * IncludeGeneralTitleBinding.
     */
    @NonNull
    public final IncludeGeneralTitleBinding viewTitle;
    
    private ActivityNotifyBlockBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ProgressBar pbLoading, @NonNull final RecyclerView rvNotificationApp,
            @NonNull final AppCompatTextView tvTip,
            @NonNull final IncludeGeneralTitleBinding viewTitle) {
        this.rootView = rootView;
        this.pbLoading = pbLoading;
        this.rvNotificationApp = rvNotificationApp;
        this.tvTip = tvTip;
        this.viewTitle = viewTitle;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ActivityNotifyBlockBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent leaves the root without container LayoutParams and unattached.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ActivityNotifyBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so bind receives the layout root rather than the parent; the explicit
        // addView below handles attaching.
        View root = inflater.inflate(R.layout.activity_notify_block, parent, false);
        // Requires a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ActivityNotifyBlockBinding bind(@NonNull View rootView) {
        // Looks up each child view in turn; the first missing id is reported below.
        int id;
        missingId: {
            // Lookups run in this fixed order, so if pb_loading and tv_tip are both missing,
            // pb_loading is the one reported.
            id = R.id.pb_loading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }
            
            id = R.id.rv_notification_app;
            RecyclerView rvNotificationApp = ViewBindings.findChildViewById(rootView, id);
            if (rvNotificationApp == null) {
                break missingId;
            }
            
            id = R.id.tv_tip;
            AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }
            
            id = R.id.view_title;
            // Fetched as a plain View because IncludeGeneralTitleBinding resolves the title's
            // inner children itself.
            View viewTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewTitle == null) {
                break missingId;
            }
            // An exception from the included title's bind is not caught here and leaves this
            // method as is.
            IncludeGeneralTitleBinding binding_viewTitle = IncludeGeneralTitleBinding.bind(viewTitle);
            
            // Reached only when all four lookups succeed; the root must be a ConstraintLayout or
            // the cast fails.
            return new ActivityNotifyBlockBinding((ConstraintLayout) rootView, pbLoading,
                    rvNotificationApp, tvTip, binding_viewTitle);
        }
        // id holds the value set just before the failing lookup, so the resolved name is that of
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(ReflectHelper.decodeString("")
                .concat(missingId));
    }
}
