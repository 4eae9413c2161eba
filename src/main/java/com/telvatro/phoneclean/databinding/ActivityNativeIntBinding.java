/*
 * Wraps the activity_native_int layout, whose root is a LinearLayout with no separately bound
 * children. The inflate overloads create that root and pass it to bind, and the single public
 * field layoutRoot is the root view itself.
 */
package com.telvatro.phoneclean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvatro.phoneclean.R;

import androidx.viewbinding.ViewBinding;

import app.strings.ReflectHelper;

public final class ActivityNativeIntBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final LinearLayout layoutRoot;
    
    private ActivityNativeIntBinding(@NonNull final LinearLayout rootView,
            @NonNull final LinearLayout layoutRoot) {
        this.rootView = rootView;
        this.layoutRoot = layoutRoot;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ActivityNativeIntBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ActivityNativeIntBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so the returned view is the layout root, not the parent; parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_native_int, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ActivityNativeIntBinding bind(@NonNull View rootView) {
        // The check runs before the cast because the NonNull annotation is not enforced at
        // runtime.
        if (rootView == null) {
            throw new NullPointerException(ReflectHelper.decodeString(""));
        }
        // layoutRoot and rootView are the same object; any root other than a LinearLayout fails
        // this cast with ClassCastException.
        LinearLayout layoutRoot = (LinearLayout) rootView;
        
        return new ActivityNativeIntBinding((LinearLayout) rootView, layoutRoot);
    }
}
