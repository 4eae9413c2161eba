/*
 * Provides typed references to the activity_notify_permission layout, which holds an enable
 * button, a tip text and an included general title. The inflate overloads build the layout and
 * pass its root to bind, which resolves the three children by id and wraps the title via
 * IncludeGeneralTitleBinding. Any missing child makes bind throw a NullPointerException naming
 * that id, so a returned instance always has all fields set.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvatro.phoneclean.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.strings.ReflectHelper;

public final class ActivityNotifyPermissionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final AppCompatButton btnEnable;
    
    @NonNull
    public final AppCompatTextView tvTip;
    
    @NonNull
    public final IncludeGeneralTitleBinding viewTitle;
    
    private ActivityNotifyPermissionBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final AppCompatButton btnEnable, @NonNull final AppCompatTextView tvTip,
            @NonNull final IncludeGeneralTitleBinding viewTitle) {
        this.rootView = rootView;
        this.btnEnable = btnEnable;
        this.tvTip = tvTip;
        this.viewTitle = viewTitle;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ActivityNotifyPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without container LayoutParams and unattached.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ActivityNotifyPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so bind receives the layout root rather than the parent; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_notify_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ActivityNotifyPermissionBinding bind(@NonNull View rootView) {
        // Looks up each child view in turn; the first missing id is reported below.
        int id;
        missingId: {
            // Checked in order, so if btn_enable and tv_tip are both missing, btn_enable is the id
            // reported.
            id = R.id.btn_enable;
            AppCompatButton btnEnable = ViewBindings.findChildViewById(rootView, id);
            if (btnEnable == null) {
                break missingId;
            }
            
            id = R.id.tv_tip;
            AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }
            
            id = R.id.view_title;
            // Looked up as a plain View because the included binding resolves the title's own
            // children.
            View viewTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewTitle == null) {
                break missingId;
            }
            IncludeGeneralTitleBinding binding_viewTitle = IncludeGeneralTitleBinding.bind(viewTitle);
            
            // Reached only when all three lookups succeed; the root must be a ConstraintLayout or
            // the cast throws.
            return new ActivityNotifyPermissionBinding((ConstraintLayout) rootView, btnEnable, tvTip,
                    binding_viewTitle);
        }
        // id still holds the value of the failed lookup, so the name resolved here is that of the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(ReflectHelper.decodeString("")
                .concat(missingId));
    }
}
